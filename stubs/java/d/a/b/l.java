// Stand-in for Volley's NetworkResponse: status, body and headers of one HTTP reply.
package d.a.b;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class l {
    public final byte[] a;
    public final Map<String, String> b;
    public final List<h_2> c;
    public final int d;
    public final boolean e;
    public final long f;

    public l(int status, byte[] data, boolean notModified, long ms, List<h_2> headers) {
        d = status;
        a = data;
        e = notModified;
        f = ms;
        // Null headers give an empty list and map here; Volley keeps both null.
        c = headers == null ? Collections.<h_2>emptyList() : Collections.unmodifiableList(headers);
        TreeMap<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (h_2 header : c) {
            map.put(header.a_4, header.b);
        }
        b = Collections.unmodifiableMap(map);
    }
}
