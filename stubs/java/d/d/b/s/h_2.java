// Stand-in for FirebaseDatabase: one database (repo info); a() makes its repo.
package d.d.b.s;

import d.d.b.s.u.m;
import d.d.b.s.u.p;

public final class h_2 {
    private final p b;
    public m c;

    h_2(p info) {
        b = info;
    }

    public synchronized void a() {
        if (c == null) {
            c = m.d(b);
        }
    }
}
