// Stand-in for Firebase Realtime Database's RepoInfo: the database host.
package d.d.b.s.u;

import java.util.Objects;

public final class p {
    public final String a_4;
    public final boolean b;

    /**
     * Holds no namespace; Firebase's RepoInfo also compares namespaces in equals.
     */
    public p(String host, boolean secure) {
        a_4 = host;
        b = secure;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p && ((p) o).a_4.equals(a_4) && ((p) o).b == b;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a_4, b);
    }

    @Override
    public String toString() {
        return (b ? "https" : "http") + "://" + a_4;
    }
}
