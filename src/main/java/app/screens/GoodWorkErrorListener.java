/*
 * Shows a short toast when loading good-work details fails, with the error object's text appended
 * to the message.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.AllGoodWorkActivity;

import d.a.b.q;
import d.a.b.u;

public class GoodWorkErrorListener implements q.a {
    public final AllGoodWorkActivity activity;

    public GoodWorkErrorListener(AllGoodWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, "Fail to get Good Work Details" + error, Toast.LENGTH_SHORT).show();
    }
}
