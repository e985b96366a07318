/*
 * Handles the reply to a grievance submission, given as a JSON string whose data field decides the
 * outcome. The value login invalid clears the name, phone, title and description inputs so the
 * user types them again; any other value counts as success and moves to MainActivity.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.GrievanceReportActivity;
import com.lanraria.bankuradistrictpolice.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GrievanceResponseListener implements d.a.b.q.b_2 {
    public final GrievanceReportActivity activity;

    public GrievanceResponseListener(GrievanceReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String res = (String)response;
        try {
            JSONObject obj = new JSONObject(res);
            // getString throws when data is absent, which sends control to the catch below.
            String result = obj.getString("data");
            if(result.equals("login invalid")){
                Toast.makeText(activity,"Please enter valid details", Toast.LENGTH_SHORT).show();
                activity.nameInput.getText().clear();
                activity.phoneInput.getText().clear();
                activity.titleInput.getText().clear();
                activity.descriptionInput.getText().clear();
            }

            else {
                // Any data value other than login invalid, even an unexpected one, takes this
                // success path.
                Toast.makeText(activity, "Your Grievance Recorded Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }


        } catch (JSONException e) {
            // A reply without data leaves the fields untouched.
            Toast.makeText(activity, "Failed to submit", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
