/*
 * Looks up the card, name and designation views of one emergency contact row once, at
 * construction, so each bind only sets text and the click listener.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

public class EmergencyContactViewHolder extends RecyclerView.z{
    public TextView nameView;
    public TextView designationView;
    public CardView card;


    public EmergencyContactViewHolder(View itemView) {
        super(itemView);

        card = itemView.findViewById(R.id.recCard);
        nameView = itemView.findViewById(R.id.impcontactsName);
        designationView = itemView.findViewById(R.id.impcontactDesig);
    }
}
