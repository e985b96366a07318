/*
 * Error callback for the sign-up screen that toasts Failed to login plus the error's string form.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.SignupActivity;

public class SignupErrorListener implements d.a.b.q.a {
    public final SignupActivity activity;

    public SignupErrorListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Failed to login" + error, Toast.LENGTH_SHORT).show();

    }
}
