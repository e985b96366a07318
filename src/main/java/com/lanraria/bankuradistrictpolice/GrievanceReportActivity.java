/*
 * Builds a grievance from four typed fields and sends it in one request, with each value in the
 * query string; GrievanceResponseListener and GrievanceSubmitErrorListener handle the reply.
 */
package com.lanraria.bankuradistrictpolice;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.GrievanceResponseListener;
import app.screens.GrievanceSubmitErrorListener;

/**
 * Records a grievance: name, phone, title and description.
 */
public class GrievanceReportActivity extends o {
    /**
     * Bound in onCreate and read only in btn_submit.
     */
    public EditText nameInput, phoneInput, titleInput, descriptionInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grievance_report);
        nameInput = findViewById(R.id.name);
        phoneInput = findViewById(R.id.phone);
        titleInput = findViewById(R.id.grievanceTitle);
        descriptionInput = findViewById(R.id.grievanceDetails);
    }

    /**
     * No field is checked, so an empty one goes out as an empty value.
     */
    public void btn_submit(View v) {
        // Each value is passed through Uri.encode so characters such as "&" or "=" can't start a
        // new parameter; for example a title "A&B" travels as "A%26B".
        String URLDATA = "https://api.app-backend.example/grievance_submit.php?token=YOUR_API_TOKEN&app_user_name=" + Uri.encode(nameInput.getText().toString())
                + "&app_user_phone=" + Uri.encode(phoneInput.getText().toString())
                + "&grievance_title=" + Uri.encode(titleInput.getText().toString())
                + "&grievance_details=" + Uri.encode(descriptionInput.getText().toString());
        // Method code 0: everything travels in the address, none in a body.
        StringRequest request = new StringRequest(0, URLDATA, new GrievanceResponseListener(this), new GrievanceSubmitErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
