// Stand-in for AppCompatActivity: a platform Activity that hands out its action bar wrapper.
package c.b.c;

import android.app.Activity;

public class o extends Activity {
    private g0 a;

    /** The screen's action bar wrapper, made on the first call (may be before onCreate). */
    public g0 v() {
        if (a == null) {
            a = new g0(this);
        }
        return a;
    }
}
