/*
 * Reads the "data" string from the SOS reply. The exact text "Data Inserted" shows a confirmation
 * and opens MainActivity; any other value shows a plain "Error" toast.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.MainActivity;
import com.lanraria.bankuradistrictpolice.TrafficSosActivity;

import org.json.JSONException;
import org.json.JSONObject;

import d.a.b.q;

public class TrafficSosResponseListener implements q.b_2<String> {
    public final TrafficSosActivity activity;

    public TrafficSosResponseListener(TrafficSosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {

            JSONObject responseJson = new JSONObject(response);
            String data = responseJson.getString("data");
            if(data.equals("Data Inserted")){
                Toast.makeText(activity, "Traffic Sos pressed successfully, wait for our call", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainActivity.class));
            }else{
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            }



        }catch (JSONException e) {
            // Invalid JSON or a missing "data" key produces no toast, so the user sees nothing.
            e.printStackTrace();
        }
    }
}
