/*
 * Reads the data and nearest_ps fields of a JSON reply to an SOS press; Data Inserted toasts a
 * confirmation and opens SosConfirmActivity with nearest_ps as a string extra, while anything else
 * toasts Error.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.SosActivity;
import com.lanraria.bankuradistrictpolice.SosConfirmActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SosResponseListener implements d.a.b.q.b_2 {
    public final SosActivity activity;

    public SosResponseListener(SosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String res = (String)response;
        try {
            JSONObject obj = new JSONObject(res);
            // A reply lacking data throws here, so only a stack trace is printed and nothing is
            // shown.
            String result = obj.getString("data");
            // A failure reply may lack nearest_ps, so it is read without throwing.
            String nearestPs = obj.optString("nearest_ps");
            if(result.equals("Data Inserted")){
                Toast.makeText(activity,"Sos pressed successfully, wait for our call", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, SosConfirmActivity.class);
                // The confirm screen must read this value under the same key, nearest_ps.
                intent.putExtra("nearest_ps",nearestPs);
                activity.startActivity(intent);
            }
            else {
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
