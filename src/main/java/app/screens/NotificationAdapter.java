/*
 * Binds a list of ContactDetails notifications to cards in a RecyclerView. d inflates
 * recycler_user_notification_item into a NotificationViewHolder. c fills that holder's title, time
 * and details text and attaches a NotificationCardClickListener. a reports the list size.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.d_2<RecyclerView.z>
{
    public Context context;
    public List<ContactDetails> popUpNotification;

    public NotificationAdapter(Context context, List<ContactDetails> popUpNotification)
    {
        this.context = context;
        this.popUpNotification = popUpNotification;
    }

    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_user_notification_item, parent, false);

        return new NotificationViewHolder(view);
    }

    /**
     * The holder is cast without a check, so this relies on d having created every holder. A new
     * click listener is attached on each bind, replacing the earlier one when a card is reused.
     */
    @Override
    public void c(RecyclerView.z holder, int position)
    {
        ((NotificationViewHolder) holder).titleView.setText(popUpNotification.get(position).title);
        ((NotificationViewHolder) holder).timeView.setText(popUpNotification.get(position).time);
        ((NotificationViewHolder) holder).descView.setText(popUpNotification.get(position).details);

        ((NotificationViewHolder) holder).cardView.setOnClickListener(new NotificationCardClickListener(this, (NotificationViewHolder) holder));
    }

    @Override
    public int a()
    {
        return popUpNotification.size();
    }
}
