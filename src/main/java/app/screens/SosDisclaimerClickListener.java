/*
 * On click, opens SosDisclaimer with a null "user_phone" extra and finishes MainActivity, so going
 * back does not return to it.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.lanraria.bankuradistrictpolice.MainActivity;
import com.lanraria.bankuradistrictpolice.SosDisclaimer;

public final class SosDisclaimerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), SosDisclaimer.class);
        // The cast selects the putExtra(String, String) overload; a bare null would be ambiguous.
        intent.putExtra("user_phone", (String) null);
        activity.startActivity(intent);
        activity.finish();
    }

    public SosDisclaimerClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
