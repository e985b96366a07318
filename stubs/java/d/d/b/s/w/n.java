// Stand-in for Firebase Realtime Database's Node: an immutable tree, a leaf value or children sorted by key.
package d.d.b.s.w;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import d.d.b.s.d_2;
import d.d.b.s.u.k;
import d.d.b.s.u.y0.o;

public final class n {
    public static final n a = new n(null, new TreeMap<>(b_2.a));
    private final Object b;
    private final TreeMap<String, n> c;

    private n(Object value, TreeMap<String, n> children) {
        b = value;
        c = children;
    }

    // Node of a plain value: String/CharSequence, Boolean, number, Map, List or array; null gives the empty node.
    public static n e(Object v) {
        if (v == null) {
            return a;
        }
        if (v instanceof CharSequence) {
            return new n(v.toString(), a.c);
        }
        if (v instanceof Boolean || v instanceof Long || v instanceof Double) {
            return new n(v, a.c);
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return new n(((Number) v).longValue(), a.c);
        }
        if (v instanceof Float) {
            return new n(((Float) v).doubleValue(), a.c);
        }
        TreeMap<String, n> children = new TreeMap<>(b_2.a);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> x : ((Map<?, ?>) v).entrySet()) {
                f(children, g(x.getKey()), e(x.getValue()));
            }
        } else if (v instanceof List) {
            List<?> list = (List<?>) v;
            for (int x = 0; x < list.size(); x++) {
                f(children, String.valueOf(x), e(list.get(x)));
            }
        } else if (v.getClass().isArray()) {
            for (int x = 0; x < Array.getLength(v); x++) {
                f(children, String.valueOf(x), e(Array.get(v, x)));
            }
        } else {
            throw new d_2("Failed to parse node with class " + v.getClass());
        }
        return children.isEmpty() ? a : new n(null, children);
    }

    public n m(k path) {
        n x = this;
        for (String key : path.a) {
            x = x.c.getOrDefault(key, a);
        }
        return x;
    }

    public boolean isEmpty() {
        return b == null && c.isEmpty();
    }

    // The leaf value, a Map of the children's values, or null when empty.
    public Object getValue() {
        // A node with children always comes back as a Map here; Firebase returns a List when the
        // keys look like array indices.
        if (b != null || c.isEmpty()) {
            return b;
        }
        Map<String, Object> r = new TreeMap<>(b_2.a);
        for (Map.Entry<String, n> x : c.entrySet()) {
            r.put(x.getKey(), x.getValue().getValue());
        }
        return r;
    }

    // A copy of this tree with v at path (an empty v removes it, and parents left empty go too).
    public n d(k path, n v) {
        return h(path.a, 0, v);
    }

    private n h(String[] keys, int at, n v) {
        if (at == keys.length) {
            return v;
        }
        TreeMap<String, n> children = new TreeMap<>(c);
        f(children, keys[at], c.getOrDefault(keys[at], a).h(keys, at + 1, v));
        return children.isEmpty() ? a : new n(null, children);
    }

    private static void f(TreeMap<String, n> children, String key, n child) {
        if (child.isEmpty()) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
    }

    private static String g(Object key) {
        if (!(key instanceof String) || ((String) key).isEmpty() || ((String) key).contains("/")) {
            throw new d_2("Invalid key: " + key + ". Keys must be non-empty strings without '/'");
        }
        // Keys such as .priority or .value fail here on their dot; Firebase reads them as a node's
        // priority and value.
        o.a((String) key);
        return (String) key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n && Objects.equals(b, ((n) o).b) && c.equals(((n) o).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, c);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
