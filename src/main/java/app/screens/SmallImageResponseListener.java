/*
 * Passes each element's "sp_small_img" URL from a JSON array reply to t.d().e(url).a together with
 * activity.smallImageView. Each element goes through activity.responseJson, the same field that
 * the slider and marquee listeners write.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import d.a.b.q;
import d.f.a.t;

public class SmallImageResponseListener implements q.b_2<String> {
    public final MainActivity activity;

    public SmallImageResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                activity.responseJson = jsonArray.getJSONObject(i);

                if (jsonArray.length() != 0) {
                    String url = activity.responseJson.getString("sp_small_img");
                    t.d().e(url).a(activity.smallImageView, null);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
