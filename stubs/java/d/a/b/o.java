// Stand-in for Volley's Request: method, URL, headers, body, parse and delivery of one HTTP call.
package d.a.b;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public abstract class o<T> {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};

    public final int a;
    // Package-private: a field c seen by subclasses elsewhere would hide package c (c.u.c_2) from them.
    final String c;
    public final q.a e;
    public b_2.a p;
    public f o_2 = new f();

    public o(int method, String url, q.a errorListener) {
        a = method;
        c = url;
        e = errorListener;
    }

    public abstract q<T> D(l response);

    public abstract void f(T result);

    public Map<String, String> q() {
        return Collections.emptyMap();
    }

    public Map<String, String> v() {
        return null;
    }

    public byte[] k() {
        Map<String, String> params = v();
        if (params == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getKey() == null || param.getValue() == null) {
                    throw new IllegalArgumentException("form parameter " + param.getKey() + " of " + this + " is null");
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    public String j() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public void b(u error) {
        if (e != null) {
            e.a(error);
        }
    }

    public String m() {
        // Method 7, which is PATCH in Volley, and -1 both fall back to GET here. Volley sends
        // PATCH for 7, and for -1 sends POST when there is a body.
        return a >= 0 && a < METHODS.length ? METHODS[a] : "GET";
    }

    @Override
    public String toString() {
        return m() + " " + c;
    }
}
