/*
 * Shows a short toast on the notifications screen when fetching user notifications fails, with the
 * error object's text appended to the message.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.UserNotificationsActivity;

import d.a.b.q;
import d.a.b.u;

public class UserNotificationsErrorListener implements q.a {

    public final UserNotificationsActivity activity;

    public UserNotificationsErrorListener(UserNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, "Fail to get User Notification Details" + error, Toast.LENGTH_SHORT).show();
    }
}
