/*
 * Delivers a response body as a String. D decodes the raw bytes into the text result, and f passes
 * that result to the listener given at construction.
 */
package d.a.b.x;

import d.a.b.o;
import d.a.b.q;

import java.io.UnsupportedEncodingException;

public class StringRequest extends o {
    public q.b_2<String> listener;
    public final Object lock = new Object();


    public StringRequest(int method, String url, q.b_2<String> listener,
                         q.a errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public q<String> D(d.a.b.l response) {
        String parsed;
        try {
            // The charset name comes from c.u.c_2.L, with "ISO-8859-1" as its second argument; if
            // that name is unsupported, decoding falls back to the platform default charset.
            parsed = new String(response.a,
                    c.u.c_2.L(response.b, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }
        return new q<>(parsed, c.u.c_2.K(response));
    }


    @Override
    public void f(Object result) {
        String response = (String) result;
        notifyListener(response);
    }

    private void notifyListener(String response) {
        q.b_2<String> tempListener;
        // Only the read is locked, so the callback runs without holding lock; when the listener is
        // null, nothing is delivered.
        synchronized (lock) {
            tempListener = listener;
        }
        if (tempListener != null) {
            tempListener.a(response);
        }
    }
}
