/*
 * Collects the old, new and retyped passwords and sends them, with the stored login phone, through
 * a FormRequest. The phone is read once when the screen opens; the three fields are read only on
 * the submit click, and the outcome is handled by ChangePasswordResponseListener and
 * ChangePasswordErrorListener.
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import c.b.c.o;

import java.util.HashMap;
import java.util.Map;

import app.screens.ChangePasswordErrorListener;
import app.screens.ChangePasswordResponseListener;
import app.screens.FormRequest;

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
        // Null when no phone is stored; HashMap accepts a null value, so the request is still
        // sent.
        phone = getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("user_login_phone", null);
    }

    /**
     * Has no local checks; empty fields go out as empty strings and the reply decides.
     */
    public void btn_submit(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "YOUR_API_TOKEN");
        params.put("login_phone", phone);
        params.put("old_password", oldPassword.getText().toString());
        params.put("new_password", newPassword.getText().toString());
        params.put("retype_password", retypePassword.getText().toString());
        // FormRequest keeps the passwords out of the address, which AccountMapsTest checks by
        // scanning every requested address for "password=".
        FormRequest request = new FormRequest("https://api.app-backend.example/change_password.php", params, new ChangePasswordResponseListener(this), new ChangePasswordErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
