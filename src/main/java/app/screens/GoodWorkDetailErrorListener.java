/*
 * Error callback for the good-work detail screen that toasts a short failure message with the
 * error's string form appended.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.GoodWorkDetailActivity;

public class GoodWorkDetailErrorListener implements d.a.b.q.a {
    public final GoodWorkDetailActivity activity;

    public GoodWorkDetailErrorListener(GoodWorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Fail to get Good Work Details" + error, Toast.LENGTH_SHORT).show();

    }

}
