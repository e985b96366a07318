// Stand-in for Firebase Realtime Database's DataSnapshot: an (immutable) node and the reference it was read at.
package d.d.b.s;

import d.d.b.s.u.k;
import d.d.b.s.w.i;

public final class b_2 {
    public final i a_4;
    public final f_2 b;

    public b_2(f_2 ref, i node) {
        a_4 = node;
        b = ref;
    }

    public b_2 a(String path) {
        return new b_2(b.a(path), new i(a_4.e.m(new k(path))));
    }
}
