/*
 * Shows a short toast on MainActivity when fetching details fails, with the error object's text
 * appended to the message.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.MainActivity;

import d.a.b.q;
import d.a.b.u;

public class MainDetailsErrorListener implements q.a
{
    public final MainActivity activity;

    public MainDetailsErrorListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(u error)
    {
        Toast.makeText(activity, "Fail to get Details"+error, Toast.LENGTH_SHORT).show();
    }


}
