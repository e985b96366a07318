/*
 * Shows a short toast when the login request fails, with the error object's text appended to
 * "Failed to login".
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.LoginActivity;

import d.a.b.q;
import d.a.b.u;

public class LoginErrorListener implements q.a {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, "Failed to login" + error, Toast.LENGTH_SHORT).show();
    }
}
