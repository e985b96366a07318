// Stand-in for Play services' OnCompleteListener.
package d.d.a.b.k;

public interface d_2<T> {
    void a(i_2<T> task);
}
