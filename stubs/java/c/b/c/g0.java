// Stand-in for AppCompat's action bar: wraps the platform ActionBar, which is null on no-title screens.
package c.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class g0 {
    public final a e;

    g0(Activity activity) {
        // A no-title window has no bar; asking for it would install the decor before onCreate.
        ActionBar bar = activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE) ? null : activity.getActionBar();
        e = new a(bar, activity);
    }

    /** Hides the bar. */
    public void c() {
        if (e.a != null) {
            e.a.hide();
        }
    }

    /** Shows or hides the Up arrow. */
    public void d(boolean showUp) {
        if (e.a != null) {
            e.a.setDisplayHomeAsUpEnabled(showUp);
        }
    }

    /** The bar's themed context, or the activity when there is no bar. */
    public Context b() {
        return e.a != null ? e.a.getThemedContext() : e.b;
    }

    /** Stand-in for the decor toolbar behind the bar. */
    public static class a {
        final ActionBar a;
        final Activity b;

        a(ActionBar bar, Activity activity) {
            a = bar;
            b = activity;
        }

        /** Sets the display options (ActionBar.DISPLAY_*). */
        public void w(int options) {
            if (a != null) {
                a.setDisplayOptions(options);
            }
        }

        /** The bar's view group, to inflate a custom view against; a detached FrameLayout without one. */
        public ViewGroup n() {
            View bar = null;
            if (a != null) {
                int id = b.getResources().getIdentifier("action_bar", "id", "android");
                bar = b.getWindow().getDecorView().findViewById(id);
            }
            return bar instanceof ViewGroup ? (ViewGroup) bar : new FrameLayout(a != null ? a.getThemedContext() : b);
        }

        /** Sets the bar's custom view. */
        public void q(View view) {
            if (a != null) {
                a.setCustomView(view);
            }
        }
    }
}
