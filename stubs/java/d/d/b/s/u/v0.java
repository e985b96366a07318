// Stand-in for Firebase Realtime Database's ZombieEventManager: live registrations by registration.
package d.d.b.s.u;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class v0 {
    public static final v0 b = new v0();
    public final Map<i_2, List<i_2>> a = new HashMap<>();

    // Forgets a removed registration (under its own spec and, for a non-default spec, the default one).
    void c(i_2 r) {
        synchronized (a) {
            d(r, r);
            if (!r.e().b()) {
                d(r.a(d.d.b.s.u.z0.k.a(r.e().a)), r);
            }
        }
    }

    private void d(i_2 key, i_2 r) {
        List<i_2> list = a.get(key);
        if (list != null) {
            list.removeIf(x -> x == r);
            if (list.isEmpty()) {
                a.remove(key);
            }
        }
    }
}
