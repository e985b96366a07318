/*
 * Reads the data field of a JSON sign-up reply and picks one of three outcomes. login invalid and
 * phone already registered each toast their own message and clear the name, phone, address and
 * password fields; any other value toasts success and opens LoginActivity.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.LoginActivity;
import com.lanraria.bankuradistrictpolice.SignupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupResponseListener implements d.a.b.q.b_2 {
    public final SignupActivity activity;

    public SignupResponseListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String res = (String)response;
        try {
            JSONObject obj = new JSONObject(res);
            // A missing data key or a body that is not a JSON object only prints a stack trace;
            // the user sees no message and the fields stay filled.
            String result = obj.getString("data");
            if(result.equals("login invalid")){
                Toast.makeText(activity,"Please enter valid credentials", Toast.LENGTH_SHORT).show();
                activity.nameField.getText().clear();
                activity.phoneField.getText().clear();
                activity.addressField.getText().clear();
                activity.passwordField.getText().clear();
            }
            else if(result.equals("phone already registered")){
                Toast.makeText(activity,"Phone no is already registered", Toast.LENGTH_SHORT).show();
                activity.nameField.getText().clear();
                activity.phoneField.getText().clear();
                activity.addressField.getText().clear();
                activity.passwordField.getText().clear();
            }
            else {
                // Values are compared exactly, so a reply with different case or padding is
                // treated as success.
                Toast.makeText(activity, "Signup Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
