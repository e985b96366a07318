// Stand-in for AndroidX RecyclerView: a vertically scrolling list that builds one row per item, top to bottom.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    /** The column the rows are stacked in. */
    final LinearLayout a;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new LinearLayout(context);
        a.setOrientation(LinearLayout.VERTICAL);
        addView(a, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the rows with one created and bound row per item of the adapter. */
    public <VH extends z> void setAdapter(d_2<VH> adapter) {
        a.removeAllViews();
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            VH holder = adapter.d(a, 0);
            holder.b = position;
            adapter.c(holder, position);
            a.addView(holder.a);
        }
    }

    /** Stand-in for RecyclerView.Adapter. */
    public abstract static class d_2<VH extends z> {
        /** Number of items. */
        public abstract int a();

        /** Creates a row's holder; parent is the list the row goes into. */
        public abstract VH d(ViewGroup parent, int viewType);

        /** Binds item position into the holder. */
        public abstract void c(VH holder, int position);
    }

    /** Stand-in for RecyclerView.ViewHolder. */
    public abstract static class z {
        public final View a;
        int b = -1;

        public z(View itemView) {
            a = itemView;
        }

        /** The row's position in the list, -1 before the list has built it. */
        public final int e() {
            return b;
        }
    }
}
