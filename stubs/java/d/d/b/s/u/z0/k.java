// Stand-in for Firebase Realtime Database's QuerySpec: a path and query params.
package d.d.b.s.u.z0;

import java.util.Objects;

public final class k {
    public final d.d.b.s.u.k a;
    public final h c;

    public k(d.d.b.s.u.k path, h params) {
        a = path;
        c = params;
    }

    public static k a(d.d.b.s.u.k path) {
        return new k(path, h.a);
    }

    // True for the default params (all data, default order).
    public boolean b() {
        return c == h.a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && ((k) o).a.equals(a) && ((k) o).c.equals(c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, c);
    }
}
