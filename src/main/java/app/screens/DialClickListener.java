/*
 * Opens the phone dialer for a contact row. On click it reads contactNumber from the adapter's
 * item at index holder.e() and starts an ACTION_DIAL intent with a tel: URI.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class DialClickListener implements View.OnClickListener{
    public final PsContactAdapter adapter;
    public final PsContactViewHolder holder;

    public DialClickListener(PsContactAdapter adapter, PsContactViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        String phoneNumber = (this.adapter.items.get(holder.e())).contactNumber;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        this.adapter.context.startActivity(intent);
    }
}
