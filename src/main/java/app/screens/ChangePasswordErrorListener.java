/*
 * Shows a short toast when a password-change request fails, with the error object's text appended
 * to "Failed...".
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.ChangePasswordActivity;

import d.a.b.q;
import d.a.b.u;

public class ChangePasswordErrorListener implements q.a {

    public final ChangePasswordActivity activity;

    public ChangePasswordErrorListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, "Failed..." + error, Toast.LENGTH_SHORT).show();
    }
}
