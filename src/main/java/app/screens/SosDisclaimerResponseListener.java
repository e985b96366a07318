/*
 * Routes from the disclaimer screen by the data field of a JSON reply: SOS Reviewed and User Not
 * Found both open SosActivity, SOS Not Reviewed opens SosConfirmActivity, and any other value
 * toasts Error without navigating.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.SosActivity;
import com.lanraria.bankuradistrictpolice.SosConfirmActivity;
import com.lanraria.bankuradistrictpolice.SosDisclaimer;

import org.json.JSONException;
import org.json.JSONObject;

public class SosDisclaimerResponseListener implements d.a.b.q.b_2 {
    public final SosDisclaimer disclaimer;

    public SosDisclaimerResponseListener(SosDisclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public void a(Object response) {
        String res = (String)response;
        try {
            JSONObject obj = new JSONObject(res);
            String result = obj.getString("data");
            // Every branch that does not return assigns intent, which lets the single
            // startActivity below use it.
            Intent intent;

            if(result.equals("SOS Reviewed")){
                intent = new Intent(disclaimer, SosActivity.class);

            }
            else if(result.equals("SOS Not Reviewed")){
                intent = new Intent(disclaimer,SosConfirmActivity.class);

            }
            else if(result.equals("User Not Found")){
                intent = new Intent(disclaimer, SosActivity.class);

            }
            else{
                Toast.makeText(disclaimer, "Error", Toast.LENGTH_SHORT).show();
                // Returning here keeps the unassigned intent from reaching startActivity.
                return;
            }

            // A reply that fails to parse or lacks data never gets here; it only prints a stack
            // trace.
            disclaimer.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
