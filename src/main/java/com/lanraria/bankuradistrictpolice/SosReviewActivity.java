/*
 * Takes a free-text comment about an SOS and submits it, with the stored login phone, in an
 * sos_review query. The submit button rejects empty text with a toast. Otherwise the reply goes to
 * SosReviewResponseListener or SosReviewErrorListener, each given this activity. Back finishes the
 * screen and then calls ScreenExit.afterFinish().
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.SosReviewErrorListener;
import app.screens.SosReviewResponseListener;

public class SosReviewActivity extends o {
    public EditText commentField;
    public Button submitButton;
    public SharedPreferences prefs;
    public String phone, comment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sos_review);
        commentField = findViewById(R.id.idEdtReview);
        submitButton = findViewById(R.id.idSosClose);
        prefs = this.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // Read once at creation. Every submission from this instance reuses this value.
        phone = prefs.getString("user_login_phone", null);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment = commentField.getText().toString();
                // Only zero-length text is rejected, so a comment made only of spaces is still
                // sent.
                if(comment.isEmpty()){
                    Toast.makeText(SosReviewActivity.this, "Please fill the field", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Uri.encode keeps the comment inside its own parameter. For example, late &
                    // slow becomes late%20%26%20slow, so the ampersand cannot start a new
                    // parameter.
                    String URLDATA = "https://api.app-backend.example/sos_review.php?token=YOUR_API_TOKEN&app_user_phone="+phone+"&sos_comment="+Uri.encode(comment);
                    StringRequest request = new StringRequest(0, URLDATA ,new SosReviewResponseListener(SosReviewActivity.this), new SosReviewErrorListener(SosReviewActivity.this));
                    c.u.c_2.I(SosReviewActivity.this).a(request);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // finish() comes before ScreenExit.afterFinish(), so that call runs while this activity is
        // already finishing.
        finish();
        ScreenExit.afterFinish();
    }
}
