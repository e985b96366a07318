// Stand-in for Firebase Realtime Database's DatabaseReference: a query at a path that can be written.
package d.d.b.s;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import d.d.b.s.u.k;
import d.d.b.s.u.m;
import d.d.b.s.u.z0.h;

public class f_2 extends o {
    public f_2(m repo, k path) {
        super(repo, path, h.a);
    }

    public f_2 a(String path) {
        if (b.isEmpty()) {
            d.d.b.s.u.y0.o.b(path);
        } else {
            d.d.b.s.u.y0.o.a(path);
        }
        return new f_2(a_4, b.f(new k(path)));
    }

    // Writes the value here (null removes it); a CharSequence is stored as its String.
    public void c(Object value) {
        // Returns nothing; Firebase's setValue returns a Task and also maps custom classes, which
        // throw d_2 here.
        a_4.f(b, value);
    }

    @Override
    public String toString() {
        k parent = b.q();
        if (parent == null) {
            return a_4.toString();
        }
        try {
            return new f_2(a_4, parent) + "/" + URLEncoder.encode(b.k().e, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new d_2("Failed to URLEncode key: " + b.k().e);
        }
    }
}
