/*
 * Fills the notice detail layout from three string extras in onCreate; GoodWorkDetailActivity
 * builds on this and adds its image.
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import c.b.c.o;

/**
 * Shows one notice: its title, time and text from the extras.
 */
public class UserNotificationsDetail extends o {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg_detail);
        // The extras "Msg Title", "Msg Time" and "Msg Description" must match the keys the caller
        // used; a missing one gives null.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.msgTitle)).setText(intent.getStringExtra("Msg Title"));
        ((TextView) findViewById(R.id.msgTime)).setText(intent.getStringExtra("Msg Time"));
        ((TextView) findViewById(R.id.msgDesc)).setText(intent.getStringExtra("Msg Description"));
    }
}
