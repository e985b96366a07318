/*
 * Opens the phone dialer, without placing a call, for the contact under a tapped card, using the
 * adapter's list and context.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class EmergencyContactDialListener implements View.OnClickListener{
    public final EmergencyContactAdapter adapter;
    public final EmergencyContactViewHolder holder;

    public EmergencyContactDialListener(EmergencyContactAdapter adapter, EmergencyContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The index comes from holder.e() at tap time, not when the listener was created.
        String phone = adapter.items.get(holder.e()).phone;
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:"+phone));
        adapter.context.startActivity(callIntent);
    }
}
