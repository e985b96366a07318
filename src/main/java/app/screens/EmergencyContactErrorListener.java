/*
 * Error callback for the contact screen; it shows a short toast with the failure text followed by
 * the error's string form.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.EmergencyContactActivity;

public class EmergencyContactErrorListener implements d.a.b.q.a {
    public final EmergencyContactActivity activity;

    public EmergencyContactErrorListener(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Fail to get Important Contact Details" + error, Toast.LENGTH_SHORT).show();
    }
}
