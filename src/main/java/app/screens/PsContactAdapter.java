/*
 * Lists PsContact entries in rows inflated from recycler_item, showing name and contact number.
 * Each bind gives the card a DialClickListener and the location icon a MapClickListener, both
 * built with this adapter and the row's holder; PsContactResponseListener creates this adapter
 * anew after filling the activity's list.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

import java.util.List;

public class PsContactAdapter extends RecyclerView.d_2{
    public Context context;
    public List<PsContact> items;

    public PsContactAdapter(Context context, List<PsContact> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void c(RecyclerView.z holder, int position) {
        // The cast assumes d is the only source of holders, and it returns a PsContactViewHolder
        // every time.
        PsContactViewHolder viewHolder = (PsContactViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).psName);
        viewHolder.phoneView.setText(items.get(position).contactNumber);
        //call onclickListener to DialClickListener class
        viewHolder.card.setOnClickListener(new DialClickListener(this,viewHolder));
        //call onclickListener to MapClickListener class
        viewHolder.locationIcon.setOnClickListener(new MapClickListener(this,viewHolder));
    }

    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recycler_item, parent, false);
        return new PsContactViewHolder(view);
    }

    @Override
    public int a() {
        return items.size();
    }
}
