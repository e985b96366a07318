package com.lanraria.bankuradistrictpolice;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.ChangePasswordErrorListener;
import app.screens.ChangePasswordResponseListener;

/**
 * Changes the logged-in user's password; the backend checks the old one and the retyped new one.
 */
public class ChangePasswordActivity extends o {
    public EditText oldPassword, newPassword, retypePassword;
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        oldPassword = findViewById(R.id.oldPassword);
        newPassword = findViewById(R.id.newPassword);
        retypePassword = findViewById(R.id.retypePassword);
        phone = getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("user_login_phone", null);
    }

    public void btn_submit(View v) {
        String URLDATA = "https://api.app-backend.example/change_password.php?token=YOUR_API_TOKEN&login_phone=" + Uri.encode(phone)
                + "&old_password=" + Uri.encode(oldPassword.getText().toString())
                + "&new_password=" + Uri.encode(newPassword.getText().toString())
                + "&retype_password=" + Uri.encode(retypePassword.getText().toString());
        StringRequest request = new StringRequest(0, URLDATA, new ChangePasswordResponseListener(this), new ChangePasswordErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
