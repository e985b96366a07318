// Stand-in for Firebase Realtime Database's DatabaseException.
package d.d.b.s;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
