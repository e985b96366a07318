/*
 * Opens GoodWorkDetailActivity for the tapped row, passing its title, description, time and key as
 * string extras under the keys Msg Title, Msg Description, Msg Time and Key.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.lanraria.bankuradistrictpolice.GoodWorkDetailActivity;

public class GoodWorkClickListener implements View.OnClickListener{
    public final GoodWorkAdapter adapter;
    public final MessageViewHolder holder;

    public GoodWorkClickListener(GoodWorkAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The extra keys must match the ones the detail screen reads, since a missing key yields
        // null there rather than an error.
        Intent intent = new Intent(adapter.context,GoodWorkDetailActivity.class);
        intent.putExtra("Msg Title",adapter.items.get(holder.e()).title);
        intent.putExtra("Msg Description",adapter.items.get(holder.e()).description);
        intent.putExtra("Msg Time",adapter.items.get(holder.e()).time);
        intent.putExtra("Key",adapter.items.get(holder.e()).key);
        adapter.context.startActivity(intent);

    }
}
