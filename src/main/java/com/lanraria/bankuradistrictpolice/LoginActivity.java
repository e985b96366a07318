/*
 * Opens the app's login flow. When the "user_details" preferences already hold a phone, it goes
 * straight to the home screen; otherwise it builds the form. A click on login checks that both
 * fields are filled, stores the phone in a field, and posts phone and password through
 * FormRequest; LoginResponseListener reads prefs and phone from this activity to save the login on
 * success.
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.o;

import java.util.HashMap;
import java.util.Map;

import app.screens.FormRequest;
import app.screens.LoginErrorListener;
import app.screens.LoginResponseListener;

/**
 * The launcher. A phone stored in "user_details" means the user is logged in, so the home screen
 * opens at once; MainActivity empties the preferences before it returns here.
 */
public class LoginActivity extends o {
    public EditText phoneField, passwordField;
    public Button loginButton;
    public TextView signupText;
    /**
     * Shared with LoginResponseListener, which writes the phone here after a good reply.
     */
    public SharedPreferences prefs;
    /**
     * Set on each login click so the listener can store exactly the number that was sent.
     */
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        prefs = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // Any stored value, even an empty string, counts as logged in; only a missing key shows
        // the form.
        if (prefs.getString("user_login_phone", null) != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return skips building the form, so the view fields stay null on this path.
            return;
        }
        setContentView(R.layout.activity_login);
        phoneField = findViewById(R.id.phone);
        passwordField = findViewById(R.id.password);
        loginButton = findViewById(R.id.loginButton);
        signupText = findViewById(R.id.signupText);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = phoneField.getText().toString();
                String password = passwordField.getText().toString();
                // No trimming: a field holding only spaces passes this check.
                if (phone.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please fill all the fields", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", "YOUR_API_TOKEN");
                    params.put("login_phone", phone);
                    params.put("login_password", password);
                    // FormRequest keeps phone and password out of the address.
                    FormRequest request = new FormRequest("https://api.app-backend.example/user_app_login.php", params, new LoginResponseListener(LoginActivity.this), new LoginErrorListener(LoginActivity.this));
                    c.u.c_2.I(LoginActivity.this).a(request);
                }
            }
        });

        signupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from sign-up returns to the form.
                startActivity(new Intent(getApplicationContext(), SignupActivity.class));
            }
        });
    }
}
