/*
 * Sets MainActivity's marquee text from a JSON array reply. Each element's
 * "user_notification_title" overwrites the text in turn, so the last element's title is the one
 * that stays, and an empty array leaves the text unchanged. setSelected(true) is what lets a
 * marquee TextView scroll.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import d.a.b.q;

public class UserNotificationResponseListener implements q.b_2<String> {
    public final MainActivity activity;

    public UserNotificationResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                activity.responseJson = jsonArray.getJSONObject(i);

                if (jsonArray.length() != 0) {
                    String title = activity.responseJson.getString("user_notification_title");
                    activity.marqueeText.setText(title);
                    activity.marqueeText.setSelected(true);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
