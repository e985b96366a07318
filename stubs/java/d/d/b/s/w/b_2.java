// Stand-in for Firebase Realtime Database's ChildKey; keys order like Firebase (32-bit integer keys numerically first, then strings).
package d.d.b.s.w;

import java.util.Comparator;

public final class b_2 implements Comparable<b_2> {
    /**
     * Has no minimum and maximum sentinel keys, which Firebase's ChildKey orders before and after
     * all others.
     */
    public static final Comparator<String> a = (x, y) -> {
        Integer i = g(x);
        Integer j = g(y);
        if (i != null && j != null) {
            return Integer.compare(i, j);
        }
        if (i != null || j != null) {
            return i != null ? -1 : 1;
        }
        return x.compareTo(y);
    };
    public final String e;

    private b_2(String key) {
        e = key;
    }

    public static b_2 f(String key) {
        return new b_2(key);
    }

    private static Integer g(String s) {
        if (!s.matches("-?[1-9][0-9]{0,9}|0")) {
            return null;
        }
        long v = Long.parseLong(s);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    @Override
    public int compareTo(b_2 o) {
        return a.compare(e, o.e);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).e.equals(e);
    }

    @Override
    public int hashCode() {
        return e.hashCode();
    }

    @Override
    public String toString() {
        return e;
    }
}
