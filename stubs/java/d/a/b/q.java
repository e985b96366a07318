// Stand-in for Volley's Response: a parsed result (or a parse error) and its cache entry; listener interfaces.
package d.a.b;

public class q<T> {
    public final T a;
    public final d.a.b.b_2.a b;
    public final u c;

    public q(T result, d.a.b.b_2.a cacheEntry) {
        a = result;
        b = cacheEntry;
        c = null;
    }

    public q(u error) {
        a = null;
        b = null;
        c = error;
    }

    public interface a {
        void a(u error);
    }

    public interface b_2<T> {
        void a(T response);
    }
}
