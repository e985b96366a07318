// Stand-in for ContextCompat: the permission check.
package c.i.c;

import android.content.Context;
import android.os.Process;

public class a {
    private a() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
