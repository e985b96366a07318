/*
 * Parses a string reply as a JSON array, keeps its last object on the detail activity and, when
 * there is one, builds an image URL from a fixed base plus its good_work_img value and passes it
 * with recImage to the d.f.a.t call chain.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.GoodWorkDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class GoodWorkDetailResponseListener implements d.a.b.q.b_2 {
    public final GoodWorkDetailActivity activity;

    public GoodWorkDetailResponseListener(GoodWorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        JSONArray jsonArray;
        String res = (String)response;
        try {
            jsonArray = new JSONArray(res);
            // Each pass overwrites jsonResponse, so with three objects only the third survives.
            for (int i = 0; i < jsonArray.length(); i++) {
                activity.jsonResponse = jsonArray.getJSONObject(i);
            }
            // An empty array leaves jsonResponse unchanged and only shows the toast.
            if(jsonArray.length()==0){
                Toast.makeText(activity, "Please scan valid Toto QR", Toast.LENGTH_SHORT).show();
            }

            else {
                String URL = "https://images.example/"+activity.jsonResponse.getString("good_work_img");
                System.out.println(URL);
                d.f.a.t.d().e(URL).a(activity.recImage, null);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
