// Stand-in for Play services' TaskCompletionSource: owns a task and sets its result.
package d.d.a.b.k;

public class j<T> {
    public final i_2<T> a = new i_2<>();

    public void b(T result) {
        a.c(result);
    }
}
