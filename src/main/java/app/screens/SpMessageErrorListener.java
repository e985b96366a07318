/*
 * Error callback for the SPMsgActivity screen that toasts Fail to get Details plus the error's
 * string form.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.SPMsgActivity;

public class SpMessageErrorListener implements d.a.b.q.a {
    public final SPMsgActivity activity;

    public SpMessageErrorListener(SPMsgActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Fail to get Details" + error, Toast.LENGTH_SHORT).show();
    }
}
