// Stand-in for Firebase Realtime Database's EventRegistration.
package d.d.b.s.u;

import d.d.b.s.b_2;

public abstract class i_2 {
    public v0 b;
    public boolean c;
    private volatile boolean d;

    public abstract d.d.b.s.u.z0.k e();

    public abstract i_2 a(d.d.b.s.u.z0.k spec);

    // Hands a value snapshot to the listener.
    public abstract void f(b_2 snapshot);

    public boolean g() {
        return d;
    }

    // Marks the registration removed and tells its manager.
    public void h() {
        d = true;
        if (b != null) {
            b.c(this);
        }
    }
}
