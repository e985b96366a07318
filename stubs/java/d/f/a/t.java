// Stand-in for the app's image loader: hands on to Picasso 2.5.2, URLs passing through c.u.c_2.M.
package d.f.a;

import android.app.AppGlobals;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private static t f;
    public final Picasso b;

    private t(Picasso picasso) {
        b = picasso;
    }

    public static synchronized t d() {
        if (f == null) {
            f = new t(Picasso.with(AppGlobals.getInitialApplication()));
        }
        return f;
    }

    public a e(String url) {
        return new a(b.load(c.u.c_2.M(url)));
    }

    public static class a {
        public final RequestCreator b;

        a(RequestCreator creator) {
            b = creator;
        }

        public void a(ImageView view, Callback callback) {
            b.into(view, callback);
        }
    }
}
