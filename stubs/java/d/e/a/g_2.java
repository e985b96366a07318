// Stand-in for autoimageslider's SliderViewAdapter: count, create and bind of the slider's pages.
package d.e.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class g_2<VH extends g_2.a> {
    /** Number of pages. */
    public abstract int c();

    /** Creates a page's holder. */
    public abstract VH d(ViewGroup parent);

    /** Binds item position into the holder. */
    public abstract void e(VH holder, int position);

    /** Stand-in for SliderViewAdapter.ViewHolder. */
    public static class a {
        public final View a;

        public a(View itemView) {
            a = itemView;
        }
    }
}
