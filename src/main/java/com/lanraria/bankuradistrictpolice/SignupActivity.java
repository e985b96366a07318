/*
 * Collects a name, phone, address and password for sign-up, and prompts the user to switch on
 * device location. onCreate binds the four fields and two buttons, runs enableLocation once, sends
 * sign-up clicks to SignupClickListener and makes the sign-in text open LoginActivity. The click
 * listener continues only when every field is non-empty. It then gets a messaging-token task and
 * hands the entered values to SignupTokenListener, which runs when that task completes.
 * enableLocation also runs from onResume and after a granted permission result with code 44.
 */
package com.lanraria.bankuradistrictpolice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.o;

import com.google.firebase.messaging.FirebaseMessaging;

import d.d.a.b.k.j;
import d.d.b.c0.n;
import d.d.b.i_2;

import app.screens.SignupTokenListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignupActivity extends o {

    public EditText nameField, phoneField, addressField, passwordField;
    public Button signupButton;
    public TextView signInText;
    public String mobileToken;
    /**
     * onRequestPermissionsResult calls enableLocation only for results that carry this code.
     */
    public int locationRequestCode = 44;

    /**
     * Does nothing unless both location permissions are held. With them, it opens the location
     * settings screen only when neither the GPS nor the network provider is enabled, so one
     * enabled provider is enough to skip it.
     */
    @SuppressLint("MissingPermission")
    public final void enableLocation(){
        if (hasLocationPermission()){
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                // notify user
                Toast.makeText(this, "Please turn on your location...", Toast.LENGTH_LONG).show();
                // onResume calls this method again, so coming back from settings with both
                // providers still off shows the toast and opens settings once more.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

            }
        }
    }

    /**
     * The sign-up button's listener; SignupTokenListener reaches the screen through activity.
     */
    public class SignupClickListener implements View.OnClickListener {
        public final SignupActivity activity = SignupActivity.this;

        @Override
        public void onClick(View v) {
            // Fields are read at click time. isEmpty rejects only zero-length text, so a value
            // made only of spaces passes the check below.
            String name = nameField.getText().toString();
            String phone = phoneField.getText().toString();
            String address = addressField.getText().toString();
            String password = passwordField.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy 'at' HH:mm:ss z");
            Date today = new Date();
            sdf.format(today);

            if(!name.isEmpty() && !phone.isEmpty() && !address.isEmpty() && !password.isEmpty())
            {
                FirebaseMessaging messaging;
                // The instance is looked up while holding the FirebaseMessaging class lock, with
                // i_2.c() passed as the argument.
                synchronized (FirebaseMessaging.class) {
                    messaging = FirebaseMessaging.getInstance(i_2.c());
                }
                // Get the messaging token directly, or fetch it on the messaging executor
                d.d.b.y.a.a tokenProvider = messaging.b;
                d.d.a.b.k.i_2 tokenTask;
                // Both branches leave a task in tokenTask. It is either the one returned by
                // messaging.b.b(), or the a field of a fresh j that is given, along with
                // messaging, to an n runnable run on messaging.h.
                if (tokenProvider != null) {
                    tokenTask = tokenProvider.b();
                } else {
                    j tokenSource = new j<>();
                    messaging.h.execute(new n(messaging, tokenSource));
                    tokenTask = tokenSource.a;
                }
                // SignupTokenListener takes this listener and the four values, with password
                // before address in its argument order. Nothing else happens here, so the sign-up
                // outcome rests on that listener.
                tokenTask.e(new SignupTokenListener(this,name,phone,password,address));
            }
            else {Toast.makeText(SignupActivity.this, "Please fill all the fields", Toast.LENGTH_SHORT).show();}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v().c();
        setContentView(R.layout.activity_signup);

        ScrollView scrollView = findViewById(R.id.scrollableContents);
        getLayoutInflater().inflate(R.layout.activity_signup, scrollView);

        nameField = findViewById(R.id.name);
        phoneField = findViewById(R.id.phone);
        addressField = findViewById(R.id.address);
        passwordField = findViewById(R.id.password);
        signupButton = findViewById(R.id.signupButton);
        signInText = findViewById(R.id.signInText);

        // Runs the location check at creation. onResume runs it again whenever the permissions are
        // held.
        enableLocation();
        signupButton.setOnClickListener(new SignupClickListener());

        signInText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginActivity without finishing this screen, so pressing back returns
                // here.
                startActivity(new Intent(getApplicationContext(),LoginActivity.class));
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == locationRequestCode){
            // An empty grantResults array, as delivered when the request is interrupted, counts as
            // a denial. Only the first entry is checked.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //Permission granted, ask the user to turn on location if it is off
                enableLocation();
            }
        }
    }

    public final boolean hasLocationPermission(){
        // Both coarse and fine location must be granted. Holding only coarse makes this return
        // false and skips every location step in this class.
        return  c.i.c.a.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                c.i.c.a.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }
    @Override
    public void onResume() {
        super.onResume();
        if (hasLocationPermission())
            enableLocation();
    }

}
