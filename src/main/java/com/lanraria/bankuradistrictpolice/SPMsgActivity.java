/*
 * Shows the Superintendent's message by binding its four views first and then sending one request;
 * SpMessageResponseListener fills them from the reply and SpMessageErrorListener reports a
 * failure.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.SpMessageErrorListener;
import app.screens.SpMessageResponseListener;

import org.json.JSONObject;

/**
 * The Superintendent's message: name, designation, message and the large image.
 */
public class SPMsgActivity extends o {
    /**
     * Left unset here; public so the response listener can keep the parsed reply.
     */
    public JSONObject jsonResponse;
    public TextView nameView, designationView, messageView;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request must come before super.onCreate and setContentView.
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sp_msg);
        nameView = findViewById(R.id.spName);
        designationView = findViewById(R.id.spDesig);
        messageView = findViewById(R.id.spMsg);
        // All four views are looked up before the request is sent, so they exist when the reply
        // arrives.
        imageView = findViewById(R.id.spLargeImage);

        String url = "https://sos-api.northvale.example/sp_msg_api.php?token=abcd";
        StringRequest request = new StringRequest(0, url, new SpMessageResponseListener(this), new SpMessageErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
