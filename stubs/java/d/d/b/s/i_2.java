// Stand-in for the Realtime Database component (FirebaseDatabaseComponent): caches databases by repo info.
package d.d.b.s;

import java.util.HashMap;
import java.util.Map;

import d.d.b.s.u.p;

public final class i_2 {
    private final Map<p, h_2> b = new HashMap<>();

    public synchronized h_2 a(p info) {
        return b.computeIfAbsent(info, h_2::new);
    }
}
