/*
 * Builds the notifications list screen from a JSON array reply. Each element becomes a
 * ContactDetails of id, title, details and time, appended to activity.notificationList. A new
 * NotificationAdapter over that list is then set on the recyclerView. Each element is printed to
 * standard output as it passes through activity.currentJson.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.UserNotificationsActivity;

import org.json.JSONArray;
import org.json.JSONException;

import d.a.b.q;

public class UserNotificationsResponseListener implements q.b_2<String> {

    public final UserNotificationsActivity activity;

    public UserNotificationsResponseListener(UserNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                activity.currentJson = jsonArray.getJSONObject(i);
                System.out.println(activity.currentJson);

                if (jsonArray.length() != 0) {
                    // A missing key throws and ends the loop before the adapter is set; rows
                    // already appended stay in the list.
                    activity.notificationList.add(new ContactDetails(activity.currentJson.getString("id"),
                            activity.currentJson.getString("user_notification_title"),
                            activity.currentJson.getString("user_notification_details"),
                            activity.currentJson.getString("user_notification_time")));
                }

            }

            activity.adapter = new NotificationAdapter(activity, activity.notificationList);
            activity.recyclerView.setAdapter(activity.adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
