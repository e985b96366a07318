// Stand-in for Firebase Realtime Database's Repo, acting as the server too: the data tree in memory
// (seeded from /firebase-seed.json), event registrations, and value events on the main thread.
package d.d.b.s.u;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import d.d.b.s.b_2;
import d.d.b.s.d_2;
import d.d.b.s.f_2;
import d.d.b.s.w.n;
import d.d.b.s.u.y0.e;

public final class m {
    private static final Map<String, m> i = new HashMap<>();
    public final p a_4;
    public final e b = new e();
    private n g;
    private final List<i_2> h = new ArrayList<>();

    private m(p info) {
        a_4 = info;
        // The tree starts from the bundled /firebase-seed.json, or empty without it, and lives
        // only in memory; Firebase's Repo syncs with a server, so nothing written here reaches one
        // or outlives the process.
        g = n.e(j());
    }

    // The repo of a database host (one per host).
    public static synchronized m d(p info) {
        return i.computeIfAbsent(info.a_4, x -> new m(info));
    }

    // The repo of the default app's database.
    public static m c() {
        d.d.b.i_2 app = d.d.b.i_2.c();
        String url = app.c_4.c_4 != null ? app.c_4.c_4 : "https://" + app.c_4.g + "-default-rtdb.firebaseio.com";
        return d(d.d.b.s.u.y0.n.c(url).a);
    }

    public void o(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // The node at a path (empty when nothing is there).
    public synchronized n e(k path) {
        return g.m(path);
    }

    // Writes a plain value at a path (null removes it), then raises value events where data changed.
    public void f(k path, Object value) {
        n v = n.e(value);
        // No server can reject the write as Firebase's security rules can, so it is final once
        // applied.
        synchronized (this) {
            n old = g;
            g = g.d(path, v);
            for (i_2 r : h) {
                k at = r.e().a;
                if ((path.e(at) || at.e(path)) && !old.m(at).equals(g.m(at))) {
                    l(r, at);
                }
            }
        }
    }

    // Adds a registration and raises its initial value event.
    public synchronized void a(i_2 r) {
        if (!r.g()) {
            h.add(r);
            l(r, r.e().a);
        }
    }

    // Removes the registration equal to r.
    public void n(i_2 r) {
        i_2 found = null;
        synchronized (this) {
            int at = h.indexOf(r);
            if (at >= 0) {
                found = h.remove(at);
            }
        }
        if (found != null) {
            found.h();
        }
    }

    private void l(i_2 r, k at) {
        b_2 s = new b_2(new f_2(this, at), new d.d.b.s.w.i(g.m(at)));
        o(() -> {
            if (!r.g()) {
                r.f(s);
            }
        });
    }

    @Override
    public String toString() {
        return a_4.toString();
    }

    private static Object j() {
        try (InputStream in = m.class.getResourceAsStream("/firebase-seed.json")) {
            return in == null ? null : k(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException ex) {
            throw new d_2("Failed to load /firebase-seed.json: " + ex);
        }
    }

    private static Object k(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> r = new HashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                r.put(key, k(o.get(key)));
            }
            return r;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> r = new ArrayList<>();
            for (int x = 0; x < a.length(); x++) {
                r.add(k(a.get(x)));
            }
            return r;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
