// Stand-in for the Runnable that adds an event registration to its repo (which raises the initial value event).
package d.d.b.s;

import d.d.b.s.u.i_2;

public final class n implements Runnable {
    private final o a;
    private final i_2 b;

    public n(o query, i_2 registration) {
        a = query;
        b = registration;
    }

    @Override
    public void run() {
        a.a_4.a(b);
    }
}
