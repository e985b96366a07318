// Stand-in for Firebase Realtime Database's ValueEventRegistration: a value listener on a query spec.
package d.d.b.s.u;

import java.util.Objects;

import d.d.b.s.b_2;
import d.d.b.s.q;

public final class r0 extends i_2 {
    private final m i;
    private final q j;
    private final d.d.b.s.u.z0.k l;

    public r0(m repo, q listener, d.d.b.s.u.z0.k spec) {
        i = repo;
        j = listener;
        l = spec;
    }

    @Override
    public d.d.b.s.u.z0.k e() {
        return l;
    }

    @Override
    public i_2 a(d.d.b.s.u.z0.k spec) {
        return new r0(i, j, spec);
    }

    /**
     * Delivers even after h() marked the registration removed, while Firebase's registration skips
     * removed (zombied) ones.
     */
    @Override
    public void f(b_2 snapshot) {
        j.b(snapshot);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r0 && ((r0) o).i == i && ((r0) o).j.equals(j) && ((r0) o).l.equals(l);
    }

    @Override
    public int hashCode() {
        return Objects.hash(j, l);
    }
}
