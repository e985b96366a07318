// Stand-in for Volley's DefaultRetryPolicy: 2500 ms timeout, one retry after a timeout, timeout doubled.
package d.a.b;

public class f {
    public int a = 2500;
    public int b;
    public final int c = 1;

    public boolean d() {
        if (b >= c) {
            return false;
        }
        b++;
        a += a;
        return true;
    }
}
