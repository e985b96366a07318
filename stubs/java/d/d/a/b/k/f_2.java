// Stand-in for Play services' OnSuccessListener (non-generic, as the callers use it).
package d.d.a.b.k;

public interface f_2 {
    void d(Object result);
}
