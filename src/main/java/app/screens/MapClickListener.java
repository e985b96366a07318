/*
 * Opens a map search for a contact row. On click it reads the latitude and longitude of the
 * adapter's item at index holder.e() and views a Google Maps search URL whose query is
 * "latitude,longitude", for example query=23.2,87.1.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MapClickListener implements View.OnClickListener{
    public final PsContactAdapter adapter;
    public final PsContactViewHolder holder;

    public MapClickListener(PsContactAdapter adapter, PsContactViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String uri = "https://www.google.com/maps/search/?api=1&query=" + (this.adapter.items.get(holder.e())).latitude + "," + (this.adapter.items.get(holder.e())).longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        this.adapter.context.startActivity(intent);
    }
}
