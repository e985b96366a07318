// Stand-in for Play services' Preconditions.
package d.d.a.b.c.l;

public final class n {
    public static <T> T g(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
