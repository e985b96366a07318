// Stand-in for Firebase Realtime Database's Validation of path strings.
package d.d.b.s.u.y0;

import java.util.regex.Pattern;

import d.d.b.s.d_2;

public final class o {
    private static final Pattern c = Pattern.compile("[\\[\\].#$\\x00-\\x1f\\x7f]");

    public static void a(String path) {
        if (c.matcher(path).find()) {
            throw new d_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    // Root path strings (child of the root reference) follow the same rule.
    public static void b(String path) {
        // A path starting with .info fails here on its dot, though Firebase's root check accepts
        // that prefix.
        a(path);
    }
}
