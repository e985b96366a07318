// Stand-in for Volley's VolleyLog.
package d.a.b;

import android.util.Log;

import java.util.Locale;

/**
 * Omits Volley's thread-and-caller prefix on logged messages.
 */
public class v {
    public static final String TAG = "Volley";
    public static boolean a_4 = Log.isLoggable(TAG, Log.VERBOSE);

    public static void b(String fmt, Object... args) {
        Log.d(TAG, String.format(Locale.US, fmt, args));
    }

    public static void d(String fmt, Object... args) {
        Log.e(TAG, String.format(Locale.US, fmt, args));
    }
}
