// Stand-in for Firebase Realtime Database's ValueEventListener.
package d.d.b.s;

public interface q {
    void b(b_2 snapshot);

    void a(c_2 error);
}
