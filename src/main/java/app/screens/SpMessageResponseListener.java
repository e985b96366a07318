/*
 * Fills the SPMsgActivity screen from a JSON array reply: each object sets the name, designation
 * and message text, then sends its sp_large_img URL with the image view through the d.f.a.t call
 * chain.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.SPMsgActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class SpMessageResponseListener implements d.a.b.q.b_2 {
    public final SPMsgActivity activity;

    public SpMessageResponseListener(SPMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        JSONArray jsonArray;
        String res = (String)response;
        try {
            jsonArray = new JSONArray(res);
            // With several objects each one overwrites the views in turn, so the last stays shown;
            // an empty array changes nothing.
            for (int i = 0; i < jsonArray.length(); i++) {
                activity.jsonResponse = jsonArray.getJSONObject(i);
                if(jsonArray.length()!=0) {
                    activity.nameView.setText(activity.jsonResponse.getString("sp_name"));
                    activity.designationView.setText(activity.jsonResponse.getString("sp_desig"));
                    activity.messageView.setText(activity.jsonResponse.getString("sp_msg"));

                    String url = activity.jsonResponse.getString("sp_large_img");
                    d.f.a.t.d().e(url).a(activity.imageView, null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
