/*
 * Reuses the notice detail screen and adds one request that fetches the good work's details, whose
 * reply GoodWorkDetailResponseListener applies to this activity's fields.
 */
package com.lanraria.bankuradistrictpolice;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import d.a.b.x.StringRequest;

import app.screens.GoodWorkDetailErrorListener;
import app.screens.GoodWorkDetailResponseListener;

import org.json.JSONObject;

/**
 * Shows one good work like a notice, and loads its image from the detail asked for by "Key".
 */
public class GoodWorkDetailActivity extends UserNotificationsDetail {
    public JSONObject jsonResponse;
    public ImageView recImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass sets the activity_msg_detail layout and fills the title, time and text
        // from the extras; recImage can only be found after that.
        super.onCreate(savedInstanceState);
        recImage = findViewById(R.id.recImage);

        // Uri.encode escapes the "Key" id, so an id with "&" or spaces stays one query value.
        String url = "https://sos-api.northvale.example/good_work_details.php?token=abcd&id=" + Uri.encode(getIntent().getStringExtra("Key"));
        StringRequest request = new StringRequest(0, url, new GoodWorkDetailResponseListener(this), new GoodWorkDetailErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
