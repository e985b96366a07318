package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.GrievanceErrorListener;
import app.screens.GrievanceWhatsappListener;

import org.json.JSONObject;

/**
 * Sends the typed grievance as a WhatsApp message to the grievance number the backend gives.
 */
public class GreivanceMsg extends o {
    public JSONObject jsonResponse;
    public String text;
    public EditText messageField;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_whatsapp_msg);
        messageField = findViewById(R.id.msgText);
    }

    public void btn_send(View v) {
        String url = "https://sos-api.northvale.example/grievance_contact.php?token=abcd";
        StringRequest request = new StringRequest(0, url, new GrievanceWhatsappListener(this, messageField.getText().toString()), new GrievanceErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
