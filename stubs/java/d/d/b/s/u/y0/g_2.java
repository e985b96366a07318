// Stand-in for Firebase Realtime Database's ParsedUrl: repo info and path.
package d.d.b.s.u.y0;

import d.d.b.s.u.k;
import d.d.b.s.u.p;

public final class g_2 {
    public final p a;
    public final k b;

    public g_2(p info, k path) {
        a = info;
        b = path;
    }
}
