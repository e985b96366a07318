/*
 * Loads the stored login phone at creation. Each call to btn_proceed sends that phone in an
 * sos_check query. SosDisclaimerResponseListener and SosDisclaimerErrorListener, both given this
 * activity, decide what follows. Back opens MainActivity and finishes this screen.
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.SosDisclaimerErrorListener;
import app.screens.SosDisclaimerResponseListener;

public class SosDisclaimer extends o {

    public SharedPreferences prefs;
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sos_disclaimer);
        TextView latText = findViewById(R.id.latTextView);
        TextView lonText = findViewById(R.id.lonTextView);
        prefs = this.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // Read once in onCreate, so a phone saved afterwards is seen only when the activity is
        // created again.
        phone = prefs.getString("user_login_phone", null);
    }
    public void btn_proceed(View v) {
        // Each call builds and queues its own request, and no state is kept between calls.
        String URLDATA = "https://api.app-backend.example/sos_check.php?token=YOUR_API_TOKEN&app_user_phone="+phone;
        // on below line we are calling a string
        // request method to get the data from the URL.
        StringRequest request = new StringRequest(0, URLDATA, new SosDisclaimerResponseListener(SosDisclaimer.this), new SosDisclaimerErrorListener(SosDisclaimer.this));
        // calling a request queue method
        // to add a string request.
        c.u.c_2.I(SosDisclaimer.this).a(request);


    }
    @Override
    public void onBackPressed() {
        // Back leads to a new MainActivity rather than the previous screen, and this one is
        // finished.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
