// Stand-in for Firebase Realtime Database's QueryParams; only the default (no ordering or limits) is used.
package d.d.b.s.u.z0;

public final class h {
    public static final h a = new h();

    private h() {
    }
}
