// Stand-in for Firebase Realtime Database's IndexedNode (default index only): wraps a node.
package d.d.b.s.w;

public final class i {
    public final n e;

    public i(n node) {
        e = node;
    }
}
