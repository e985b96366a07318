// Stand-in for Firebase Realtime Database's Clock (server time offset is zero here).
package d.d.b.s.u.y0;

public class e {
    public long a() {
        return System.currentTimeMillis();
    }
}
