/*
 * Holds the three text views and the card of one notification row, looked up once by id when the
 * row view is created so that binding needs no further searches.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

public class NotificationViewHolder extends RecyclerView.z
{
    public TextView titleView;
    public TextView timeView;
    public TextView descView;

    public CardView cardView;

    public NotificationViewHolder(View view)
    {
        super(view);

        this.titleView = view.findViewById(R.id.msgTitle);
        this.timeView = view.findViewById(R.id.msgTime);
        this.descView = view.findViewById(R.id.msgDesc);

        this.cardView = view.findViewById(R.id.recCard);
    }
}
