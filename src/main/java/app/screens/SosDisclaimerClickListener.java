package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanraria.bankuradistrictpolice.MainActivity;
import com.lanraria.bankuradistrictpolice.SosDisclaimer;

public final class SosDisclaimerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        Activity host = this.activity;

        Intent intent = new Intent(host.getApplicationContext(), SosDisclaimer.class);
        intent.putExtra("user_phone", (String) null);
        host.startActivity(intent);
        host.finish();
    }

    public SosDisclaimerClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
