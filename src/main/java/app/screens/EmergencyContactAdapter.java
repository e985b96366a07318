/*
 * Feeds a list of EmergencyContact items into rows inflated from recycler_emergency_contacts_item,
 * each wrapped in an EmergencyContactViewHolder. The list and context are public and shared with
 * EmergencyContactDialListener, which reads the tapped row's phone and starts the dialer through
 * this context.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

import java.util.List;

public class EmergencyContactAdapter extends RecyclerView.d_2 {

    public Context context;
    public List<EmergencyContact> items;

    public EmergencyContactAdapter(Context context, List<EmergencyContact> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void c(RecyclerView.z holder, int position) {
        // The cast holds because d creates every holder as an EmergencyContactViewHolder.
        EmergencyContactViewHolder viewHolder = (EmergencyContactViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).name);
        viewHolder.designationView.setText(items.get(position).designation);
        //Call to EmergencyContactDialListener class
        viewHolder.card.setOnClickListener(new EmergencyContactDialListener(this,viewHolder));
    }

    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the row take its layout params from parent without
        // being added to it yet.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recycler_emergency_contacts_item, parent,false);
         return new EmergencyContactViewHolder(v);
    }


    @Override
    public int a() {
        return items.size();
    }
}
