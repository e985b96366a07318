/*
 * Shows the text passed in the nearest_ps extra, with buttons that open SosReviewActivity and
 * PsContactActivity. Back finishes the screen and then calls ScreenExit.afterFinish().
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import c.b.c.o;

public class SosConfirmActivity extends o {

    public TextView nearestPsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        // The window feature is requested before setContentView, as it must be.
        setContentView(R.layout.activity_sos_confirm);

        nearestPsText = findViewById(R.id.psNearest);
        Intent intent = getIntent();
        String psName = intent.getStringExtra("nearest_ps");
        // With no nearest_ps extra, psName is null and the TextView shows empty text.
        nearestPsText.setText(psName);


    }

    public void btn_sosReview(View v) {
        Intent intent = new Intent(getApplicationContext(),SosReviewActivity.class);
        startActivity(intent);
    }

    public void btn_psContact(View v) {
        Intent intent = new Intent(getApplicationContext(),PsContactActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // finish() runs first, so ScreenExit.afterFinish() is called once this activity is already
        // finishing.
        finish();
        ScreenExit.afterFinish();
    }
}
