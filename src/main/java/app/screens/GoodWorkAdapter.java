/*
 * Shows GoodWork items as rows inflated from recycler_good_work_item, reusing MessageViewHolder
 * for the title, time and description views. Each bind attaches a GoodWorkClickListener that reads
 * this adapter's public list and context to open the detail screen for the tapped row.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanraria.bankuradistrictpolice.R;

import java.util.List;

public class GoodWorkAdapter extends RecyclerView.d_2 {

    public Context context;
    public List<GoodWork> items;

    public GoodWorkAdapter(Context context, List<GoodWork> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void c(RecyclerView.z holder, int position) {
        // The cast relies on d returning only MessageViewHolder instances.
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).title);
        viewHolder.timeView.setText(items.get(position).time);
        viewHolder.descView.setText(items.get(position).description);

        //call onclickListener to GoodWorkClickListener class
        viewHolder.card.setOnClickListener(new GoodWorkClickListener(this,viewHolder));
    }

    @Override
    public RecyclerView.z d(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recycler_good_work_item, parent,false);
        return new MessageViewHolder(v);
    }


    @Override
    public int a() {
        // The count is read from the shared list on each call, so items must change together with
        // any notice to the view.
        return items.size();
    }
}
