/*
 * Reuses the message screen but sends to the grievance contact: the request fetches the number and
 * GrievanceWhatsappListener gets the message typed in the inherited field.
 */
package com.lanraria.bankuradistrictpolice;

import android.view.View;

import d.a.b.x.StringRequest;

import app.screens.GrievanceErrorListener;
import app.screens.GrievanceWhatsappListener;

/**
 * The WhatsApp message screen, sending to the grievance number the backend gives.
 */
public class GreivanceMsg extends WhatsappMsg {
    public String text;

    @Override
    public void btn_send(View v) {
        String url = "https://sos-api.northvale.example/grievance_contact.php?token=abcd";
        // The message text is read at click time and handed to the listener, so later edits don't
        // change this send.
        StringRequest request = new StringRequest(0, url, new GrievanceWhatsappListener(this, messageField.getText().toString()), new GrievanceErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
