// Stand-in for Play services' Task: a result set once; listeners run on the main thread, also when added after completion.
package d.d.a.b.k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    /**
     * Tasks here never fail, so success listeners always run; Play services' Task can also fail
     * with an exception.
     */
    private boolean a;
    private T c;
    private final List<Runnable> d = new ArrayList<>();

    public synchronized T j() {
        if (!a) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return c;
    }

    public i_2<T> b(d_2<T> listener) {
        f(() -> listener.a(this));
        return this;
    }

    public i_2<T> e(f_2 listener) {
        f(() -> listener.d(j()));
        return this;
    }

    synchronized void c(T result) {
        if (a) {
            throw new IllegalStateException("Task is already complete");
        }
        a = true;
        c = result;
        for (Runnable r : d) {
            g(r);
        }
        d.clear();
    }

    private synchronized void f(Runnable r) {
        if (a) {
            g(r);
        } else {
            d.add(r);
        }
    }

    private static void g(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
