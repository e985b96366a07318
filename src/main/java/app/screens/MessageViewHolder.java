/*
 * Looks up the title, time, description and card views of a message row once when built;
 * GoodWorkAdapter fills them and hooks the card's click.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

public class MessageViewHolder extends RecyclerView.z{
    public TextView titleView;
    public TextView descView;
    public TextView timeView;
    public CardView card;


    public MessageViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.msgTitle);
        timeView = itemView.findViewById(R.id.msgTime);
        descView = itemView.findViewById(R.id.msgDesc);
        // recCard is the same id the other row holders use for their clickable card.
        card = itemView.findViewById(R.id.recCard);

    }
}
