/*
 * Handles the login reply. The text is parsed as JSON and its "data" string picks the outcome.
 * Only the exact text "login invalid" is a refusal; any other value, such as "ok", counts as
 * success.
 */
package app.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.LoginActivity;
import com.lanraria.bankuradistrictpolice.MainActivity;

import d.a.b.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success stores the phone under "user_login_phone" and opens the home screen; "login invalid"
 * keeps the user here.
 */
public class LoginResponseListener implements q.b_2<String> {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getString("data").equals("login invalid")) {
                Toast.makeText(activity, "Invalid phone no or password", Toast.LENGTH_SHORT).show();
            } else {
                SharedPreferences.Editor editor = activity.prefs.edit();
                // activity.phone was set from the phone field on the last click, before the
                // request was sent, so it is the number that was just checked.
                editor.putString("user_login_phone", activity.phone);
                // commit writes at once, so the phone is stored before this screen finishes and
                // later screens read "user_login_phone".
                editor.commit();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } catch (JSONException e) {
            // A reply that isn't JSON, or has no "data" key, ends here: no toast, and the user
            // stays on the login screen.
            e.printStackTrace();
        }
    }
}
