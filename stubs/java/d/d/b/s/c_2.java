// Stand-in for Firebase Realtime Database's DatabaseError.
package d.d.b.s;

public final class c_2 {
    public final int a;
    public final String b;

    public c_2(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + b;
    }
}
