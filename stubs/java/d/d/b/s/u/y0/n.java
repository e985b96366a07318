// Stand-in for Firebase Realtime Database's Utilities: URL parsing and hard assertions.
package d.d.b.s.u.y0;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import d.d.b.s.d_2;
import d.d.b.s.u.k;
import d.d.b.s.u.p;

public final class n {
    /**
     * Derives no namespace from an ns query parameter or the host's first label, unlike Firebase's
     * URL parser.
     */
    public static g_2 c(String url) {
        try {
            URI u = new URI(url);
            String scheme = u.getScheme();
            String host = u.getHost();
            if (host == null || !("https".equals(scheme) || "http".equals(scheme))) {
                throw new d_2("Invalid Firebase Database url specified: " + url);
            }
            if (u.getPort() != -1) {
                host += ":" + u.getPort();
            }
            return new g_2(new p(host.toLowerCase(Locale.ROOT), "https".equals(scheme)),
                    new k(u.getPath() == null ? "" : u.getPath()));
        } catch (URISyntaxException e) {
            throw new d_2("Invalid Firebase Database url specified: " + url);
        }
    }

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
