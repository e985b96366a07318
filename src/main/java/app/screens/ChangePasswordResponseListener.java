/*
 * Handles the server's reply to a password change by parsing it as a JSON object and branching on
 * its "data" string. Each of the two known mismatch messages shows a toast and clears all three
 * password fields so the user types them again. Any other value counts as success and opens
 * MainActivity. A reply that is not JSON, or has no "data" key, ends in the JSONException branch.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.ChangePasswordActivity;
import com.lanraria.bankuradistrictpolice.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import d.a.b.q;

public class ChangePasswordResponseListener implements q.b_2<String> {

    public final ChangePasswordActivity activity;

    public ChangePasswordResponseListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String data = jsonObject.getString("data");
            // The match is exact and case-sensitive, so a reply with any other wording falls
            // through to the success branch.
            if (data.equals("Old password mismatch")) {
                Toast.makeText(activity, "Old password mismatch", Toast.LENGTH_SHORT).show();
                activity.oldPassword.getText().clear();
                activity.newPassword.getText().clear();
                activity.retypePassword.getText().clear();
            }else if(data.equals("New and old password mismatch")){
                Toast.makeText(activity, "New password and retype password mismatch", Toast.LENGTH_SHORT).show();
                activity.oldPassword.getText().clear();
                activity.newPassword.getText().clear();
                activity.retypePassword.getText().clear();
            }
            else {
                Toast.makeText(activity, "Password change Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "Failed...", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
