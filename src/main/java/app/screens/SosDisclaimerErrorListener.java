/*
 * Error callback for the SOS disclaimer screen that toasts Failed to login plus the error's string
 * form.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.SosDisclaimer;

public class SosDisclaimerErrorListener implements d.a.b.q.a {
    public final SosDisclaimer disclaimer;

    public SosDisclaimerErrorListener(SosDisclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(disclaimer, "Failed to login" + error, Toast.LENGTH_SHORT).show();

    }
}
