// Stand-in for the single-value-event wrapper: on its first event it removes its registration, then forwards.
package d.d.b.s;

import d.d.b.s.u.r0;
import d.d.b.s.u.z0.k;

public final class l implements q {
    private final o a;
    private final q b;
    private boolean c;

    public l(o query, q listener) {
        a = query;
        b = listener;
    }

    @Override
    public void b(b_2 snapshot) {
        if (d()) {
            b.b(snapshot);
        }
    }

    @Override
    public void a(c_2 error) {
        if (d()) {
            b.a(error);
        }
    }

    private boolean d() {
        synchronized (this) {
            if (c) {
                return false;
            }
            c = true;
        }
        a.a_4.n(new r0(a.a_4, this, new k(a.b, a.c)));
        return true;
    }
}
