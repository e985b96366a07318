// Stand-in for Firebase Realtime Database's Query: repo, path and query params.
package d.d.b.s;

import d.d.b.s.u.k;
import d.d.b.s.u.m;
import d.d.b.s.u.z0.h;

public class o {
    public final m a_4;
    public final k b;
    public final h c;

    public o(m repo, k path, h params) {
        a_4 = repo;
        b = path;
        c = params;
    }
}
