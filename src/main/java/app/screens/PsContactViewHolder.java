/*
 * Looks up a row's card, name, phone and location icon views once at construction, giving
 * PsContactAdapter the two click targets it wires: the card and the icon.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

public class PsContactViewHolder extends RecyclerView.z{
    public TextView nameView;
    public TextView phoneView;
    public CardView card;
    public ImageView locationIcon;

    public PsContactViewHolder(View itemView) {
        super(itemView);

        card = itemView.findViewById(R.id.recCard);
        nameView = itemView.findViewById(R.id.psName);
        phoneView = itemView.findViewById(R.id.psPhone);
        locationIcon = itemView.findViewById(R.id.pslocationIcon);
    }
}
