/*
 * Shows a fixed toast when the traffic SOS request fails; unlike the other error listeners, it
 * does not include the error object in the message.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.TrafficSosActivity;

import d.a.b.q;
import d.a.b.u;

public class TrafficSosErrorListener implements q.a {
    public final TrafficSosActivity activity;

    public TrafficSosErrorListener(TrafficSosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, "Fail to get response..", Toast.LENGTH_SHORT).show();
    }
}
