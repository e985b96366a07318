/*
 * Shows four buttons, each starting one help screen on top of this one, so Back returns here.
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import c.b.c.o;

/**
 * Buttons to the WhatsApp message, grievance message, grievance report and traffic SOS screens.
 */
public class WhatsappHelp extends o {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_whatsapp_help);
    }

    public void btn_whatsappMsg(View v) {
        // The application context only names the class; this activity starts the screen in its own
        // task.
        startActivity(new Intent(getApplicationContext(), WhatsappMsg.class));
    }

    public void btn_grievanceMsg(View v) {
        startActivity(new Intent(getApplicationContext(), GreivanceMsg.class));
    }

    public void btn_grievanceReport(View v) {
        startActivity(new Intent(getApplicationContext(), GrievanceReportActivity.class));
    }

    public void btn_trafficSos(View v) {
        startActivity(new Intent(getApplicationContext(), TrafficSosActivity.class));
    }
}
