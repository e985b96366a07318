/*
 * Collects a traffic report and posts it as an SosRequest. On opening, it asks for location
 * permission if fine location is missing, then asks for a location; either path ends in
 * showLocation, which keeps latitude and longitude and shows them. A picked image only sets
 * imagePath. On submit, the typed fields, imagePath, the last coordinates, the stored phone and
 * the current date and time are read at that moment, so the report carries whatever has arrived by
 * then.
 */
package com.lanraria.bankuradistrictpolice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import c.b.c.o;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import d.d.a.b.k.i_2;

import app.screens.SosRequest;
import app.screens.TrafficSosErrorListener;
import app.screens.TrafficSosResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reports a traffic problem: name, details, an optional photo, the phone's location and the
 * logged-in phone go to the backend as a form.
 */
public class TrafficSosActivity extends o {
    /**
     * Distinct codes, so onRequestPermissionsResult and onActivityResult can tell their results
     * apart.
     */
    public int locationRequestCode = 1, imageRequestCode = 2;
    public EditText nameInput, detailsInput;
    public TextView latText, lonText, imageText;
    /**
     * Starts empty; if nothing is picked, submit sends the empty string.
     */
    public String imagePath = "";
    /**
     * Both stay 0.0 until a location arrives, so a submit before that sends 0.0, 0.0.
     */
    public double latitude, longitude;
    public d.d.a.b.g.a locationClient;

    /**
     * Built with the activity and used only by the fresh-fix request in fetchLocation.
     */
    public d.d.a.b.g.b_2 locationCallback = new d.d.a.b.g.b_2() {
        @Override
        public void a(LocationResult locationResult) {
            showLocation(locationResult.c());
        }
    };

    /**
     * Shared by both location paths; the text views show Double.toString output, for example
     * "22.9".
     */
    public final void showLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        latText.setText("" + latitude);
        lonText.setText("" + longitude);
    }

    @SuppressLint("MissingPermission")
    public final void fetchLocation() {
        // Both permissions are asked for together, but only the fine one counts here, so
        // coarse-only access keeps this path asking.
        if (c.i.c.a.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            c.i.b.b_2.d(this, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
            return;
        }
        locationClient.c().b(new d.d.a.b.k.d_2<Location>() {
            @Override
            public void a(i_2<Location> task) {
                if (task.j() != null) {
                    showLocation(task.j());
                } else {
                    // No last known location, so ask for one fresh fix
                    LocationRequest req = new LocationRequest();
                    req.j(100);
                    req.e(1);
                    // The callback runs on the looper of the thread running this listener and
                    // passes its result on to showLocation.
                    locationClient.d(req, locationCallback, Looper.myLooper());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_traffic_sos);
        nameInput = findViewById(R.id.name);
        detailsInput = findViewById(R.id.trafficDetails);
        latText = findViewById(R.id.latTextView);
        lonText = findViewById(R.id.lonTextView);
        imageText = findViewById(R.id.imagePath);
        locationClient = new d.d.a.b.g.a(this);
        // Needs locationClient and the text views set first, since either path may call
        // showLocation.
        fetchLocation();
    }

    public void btn_pickImage(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The result comes back to onActivityResult under imageRequestCode.
        startActivityForResult(intent, imageRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or empty result keeps any earlier path.
        if (requestCode == imageRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Stores the content address string of the picked image, not a file path.
            imagePath = data.getData().toString();
            imageText.setText(imagePath);
        }
    }

    public void btn_submit(View v) {
        // Null when no phone is stored; it is sent as is.
        String phone = getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("user_login_phone", null);
        // One Date feeds both formats, so date and time can't fall on different days; both use the
        // default time zone, and "z" adds its short name.
        Date now = new Date();
        SosRequest request = new SosRequest(this, 1, "https://api.app-backend.example/traffic_sos.php",
                new TrafficSosResponseListener(this), new TrafficSosErrorListener(this),
                nameInput.getText().toString(), detailsInput.getText().toString(), imagePath, latitude, longitude, phone, "0",
                new SimpleDateFormat("yyyy-MM-dd").format(now), new SimpleDateFormat("HH:mm:ss z").format(now));
        c.u.c_2.I(this).a(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // fetchLocation asks again unless fine location is held
        if (requestCode == locationRequestCode && c.i.c.a.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        }
    }
}
