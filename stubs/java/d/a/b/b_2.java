// Stand-in for Volley's Cache; only its Entry is used (this queue keeps no cache).
package d.a.b;

import java.util.List;
import java.util.Map;

public interface b_2 {
    /**
     * Holds only the body and headers, with none of Volley's ETag, server date or expiry fields.
     */
    class a {
        public byte[] a;
        public Map<String, String> g;
        public List<h_2> h;
    }
}
