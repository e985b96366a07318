// Stand-in for Volley's JsonObjectRequest: sends a JSONObject as the body and parses the reply as one.
package d.a.b.x;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import d.a.b.l;
import d.a.b.o;
import d.a.b.q;
import d.a.b.u;

public class g_2 extends o<JSONObject> {
    public final q.b_2<JSONObject> g;
    public final String h;

    public g_2(int method, String url, JSONObject body, q.b_2<JSONObject> listener, q.a errorListener) {
        super(method, url, errorListener);
        g = listener;
        h = body == null ? null : body.toString();
    }

    @Override
    public byte[] k() {
        try {
            return h == null ? null : h.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 failing throws here; Volley's JsonRequest logs it and returns a null body
            // instead.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String j() {
        return "application/json; charset=utf-8";
    }

    @Override
    public q<JSONObject> D(l response) {
        try {
            String text = new String(response.a, c.u.c_2.L(response.b, "utf-8"));
            return new q<>(new JSONObject(text), c.u.c_2.K(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            u error = new u("Reply to " + this + " is not a JSON object: " + e.getMessage());
            error.initCause(e);
            return new q<>(error);
        }
    }

    @Override
    public void f(JSONObject result) {
        if (g != null) {
            g.a(result);
        }
    }
}
