/*
 * Handles the review submission reply by reading the "data" string of the JSON text and toasting
 * the result.
 */
package app.screens;

import android.content.Intent;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.MainActivity;
import com.lanraria.bankuradistrictpolice.SosReviewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts on the data field of the review reply; a stored review returns to the home screen.
 */
public class SosReviewResponseListener implements d.a.b.q.b_2 {
    public final SosReviewActivity activity;

    public SosReviewResponseListener(SosReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // The raw listener type passes an Object; the cast relies on the request delivering the
        // reply as a String.
        String res = (String)response;
        try {
            JSONObject obj = new JSONObject(res);
            // Exact, case-sensitive match: only "Review Inserted" opens the home screen; any other
            // value, e.g. "Review failed", toasts "Error" and stays here.
            if(obj.getString("data").equals("Review Inserted")){
                Toast.makeText(activity,"Review submitted successfully", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            else {
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Non-JSON text or a missing "data" key shows no toast; the trace is printed.
            e.printStackTrace();
        }
    }
}
