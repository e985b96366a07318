/*
 * Error callback for the contact list screen that toasts Fail to get Contact Details with the
 * error's string form appended.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.PsContactActivity;

public class PsContactErrorListener implements d.a.b.q.a{
    public final PsContactActivity activity;

    public PsContactErrorListener(PsContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Fail to get Contact Details" + error, Toast.LENGTH_SHORT).show();
    }
}
