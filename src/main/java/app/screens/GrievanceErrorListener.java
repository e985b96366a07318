/*
 * Error callback for the GreivanceMsg screen; it toasts a short failure message with the error's
 * string form appended.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.GreivanceMsg;

public class GrievanceErrorListener implements d.a.b.q.a {
    public final GreivanceMsg grievanceMsg;

    public GrievanceErrorListener(GreivanceMsg grievanceMsg) {
        this.grievanceMsg = grievanceMsg;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(grievanceMsg, "Fail to get Details" + error, Toast.LENGTH_SHORT).show();
    }
}
