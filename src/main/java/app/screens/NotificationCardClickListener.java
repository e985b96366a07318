/*
 * Opens UserNotificationsDetail for a tapped notification card. It passes the title, details, time
 * and id of the adapter's item at index holder.e() as extras keyed "Msg Title", "Msg Description",
 * "Msg Time" and "Key".
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.lanraria.bankuradistrictpolice.UserNotificationsDetail;

public class NotificationCardClickListener implements View.OnClickListener{
    public final NotificationAdapter adapter;
    public final NotificationViewHolder holder;

    public NotificationCardClickListener(NotificationAdapter adapter, NotificationViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, UserNotificationsDetail.class);
        // The receiving screen must read these exact key strings, spaces included.
        intent.putExtra("Msg Title", (this.adapter.popUpNotification.get(holder.e())).title);
        intent.putExtra("Msg Description", (this.adapter.popUpNotification.get(holder.e())).details);
        intent.putExtra("Msg Time", (this.adapter.popUpNotification.get(holder.e())).time);
        intent.putExtra("Key", (this.adapter.popUpNotification.get(holder.e())).id);
        adapter.context.startActivity(intent);
    }
}
