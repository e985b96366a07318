/*
 * Error callback for the SOS screen that toasts Failed to login plus the error's string form.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.SosActivity;

public class SosErrorListener implements d.a.b.q.a {
    public final SosActivity activity;

    public SosErrorListener(SosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Failed to login" + error, Toast.LENGTH_SHORT).show();

    }
}
