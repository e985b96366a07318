// Stand-in for ActivityCompat: the permission request.
package c.i.b;

import android.app.Activity;

public class b_2 {
    private b_2() {
    }

    /** Asks for the permissions; the answer arrives in the activity's onRequestPermissionsResult. */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        // Calls the API 23 method directly. ActivityCompat instead checks the release, and on
        // older ones reports the current grant state to the activity itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
