// Stand-in for Firebase Realtime Database's CustomClassMapper: converts a plain value to a class.
package d.d.b.s.u.y0.p;

import d.d.b.s.d_2;

public final class a {
    public static <T> T b(Object value, Class<T> type) {
        // Only an instance of the type passes; Firebase also converts numbers between types and
        // maps onto custom classes.
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        throw new d_2("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
    }
}
