/*
 * Shows a message field and, on send, asks the backend for the contact number;
 * WhatsappSendListener gets the reply together with the text typed at the click, and GreivanceMsg
 * reuses this screen with another request.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.WhatsappErrorListener;
import app.screens.WhatsappSendListener;

import org.json.JSONObject;

/**
 * Sends the typed text as a WhatsApp message to the number the backend gives.
 */
public class WhatsappMsg extends o {
    public JSONObject jsonResponse;
    public String contactNumber;
    /**
     * Also read by GreivanceMsg, which inherits onCreate and this binding.
     */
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

    /**
     * The text is taken when the button is pressed; later edits don't reach this send.
     */
    public void btn_send(View v) {
        String url = "https://sos-api.northvale.example/whatsapp_contact.php?token=abcd";
        StringRequest request = new StringRequest(0, url, new WhatsappSendListener(this, messageField.getText().toString()), new WhatsappErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
