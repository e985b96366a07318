// Stand-in for Firebase Realtime Database's Path: an immutable list of child keys.
package d.d.b.s.u;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.d.b.s.w.b_2;

public final class k {
    public static final k h = new k(new String[0]);
    public final String[] a;

    public k(String path) {
        List<String> keys = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                keys.add(s);
            }
        }
        a = keys.toArray(new String[0]);
    }

    private k(String[] keys) {
        a = keys;
    }

    public k q() {
        return a.length == 0 ? null : new k(Arrays.copyOf(a, a.length - 1));
    }

    public boolean isEmpty() {
        return a.length == 0;
    }

    public k g(b_2 key) {
        return f(new k(new String[]{key.e}));
    }

    public b_2 k() {
        return a.length == 0 ? null : b_2.f(a[a.length - 1]);
    }

    public k f(k child) {
        String[] r = Arrays.copyOf(a, a.length + child.a.length);
        System.arraycopy(child.a, 0, r, a.length, child.a.length);
        return new k(r);
    }

    // True when this path is other or one of its ancestors.
    public boolean e(k other) {
        return other.a.length >= a.length && Arrays.equals(a, Arrays.copyOf(other.a, a.length));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && Arrays.equals(a, ((k) o).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }

    @Override
    public String toString() {
        return a.length == 0 ? "/" : "/" + String.join("/", a);
    }
}
