/*
 * Captures the device position and sends an SOS report with it, the stored login phone, status "0"
 * and the current date and time. A non-null Location from fetchLocation's task listener is written
 * straight into latText and lonText. Otherwise a new location client is set up to deliver results
 * to locationCallback, which fills the same views. The SOS button parses those two views back into
 * doubles, so they hold the only shared position state. Without permission, fetchLocation starts
 * the permission request, and onRequestPermissionsResult calls it again once both permissions are
 * granted.
 */
package com.lanraria.bankuradistrictpolice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.o;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import d.a.b.x.StringRequest;
import d.d.a.b.k.i_2;

import app.screens.SosErrorListener;
import app.screens.SosResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SosActivity extends o {

    public static final int NO_FLAGS = 0;
    /**
     * Request code for the location permission request. onRequestPermissionsResult ignores results
     * with any other code.
     */
    public int locationRequestCode = 1;
    public SharedPreferences prefs;
    public TextView latText, lonText;
    public String sosStatus, date, time, phone;
    public double latitude, longitude;

    /**
     * Gets results from the client set up in fetchLocation and overwrites both text views with
     * each one, so the latest delivered position is the one shown.
     */
    public d.d.a.b.g.b_2 locationCallback = new d.d.a.b.g.b_2() {
        @Override
        public void a(LocationResult locationResult) {
            Location location = locationResult.c();
            latText.setText("" + location.getLatitude());
            lonText.setText("" + location.getLongitude());
        }
    };
    /**
     * Created in onCreate, and replaced inside fetchLocation when the task yields no Location.
     */
    public d.d.a.b.g.a locationClient;



    @SuppressLint("MissingPermission")
    public final void fetchLocation(){
        if (hasLocationPermission()){

            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // With neither GPS nor network enabled, no lookup is made. The user is sent to
            // settings, and onResume retries on return.
            if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                // notify user
                Toast.makeText(this, "Please turn on your location...", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

            }
            else {
            locationClient.c()
                    .b(new d.d.a.b.k.d_2<Location>() {
                        @Override
                        public void a(i_2<Location> task) {
                            // A null Location takes the new-client path. A non-null one fills the
                            // views directly.
                            Location location = task.j();
                            if (location == null) {
                                LocationRequest req = new LocationRequest();
                                req.j(100);
                                req.d(5);
                                req.c(0);
                                req.e(1);

                                //If device has location turned off or cannot detect location
                                //request location from a new locationClient
                                locationClient = new d.d.a.b.g.a(SosActivity.this);
                                locationClient.d(req, locationCallback, Looper.myLooper());
                            } else {
                                latText.setText("" + location.getLatitude());
                                lonText.setText("" + location.getLongitude());
                            }
                        } // end of task listener
                    });//end of enabled location
            }}
        else {
            //If permission not granted, requestLocation
            c.i.b.b_2.d(this , new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION} , locationRequestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        // setContentView comes after requestWindowFeature, because window features cannot be
        // requested once content is set.
        setContentView(R.layout.activity_sos);

        TextView nearestPs = findViewById(R.id.psNearest);
        latText = findViewById(R.id.latTextView);
        lonText = findViewById(R.id.lonTextView);

        // phone is null when the preference holds no login phone.
        prefs = this.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        phone = prefs.getString("user_login_phone", null);
        // Every request sent from this screen uses "0" as the status.
        sosStatus = "0";

        locationClient = new d.d.a.b.g.a(SosActivity.this);

        // With the permission held, onResume reads the location; here it is only asked for.
        if (!hasLocationPermission()) fetchLocation();

        View sosButton = findViewById(R.id.sosImageButton);
        sosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int permission = c.i.c.a.a(SosActivity.this,Manifest.permission.SEND_SMS);
                // latText is written only by the location paths above, so an empty view means no
                // position has been shown yet.
                if (latText.length() == 0) {
                    // No fix has arrived yet: ask for the location again instead of parsing empty text.
                    Toast.makeText(SosActivity.this, "Location not found, please try again", Toast.LENGTH_SHORT).show();
                    fetchLocation();
                    return;
                }
                // Date and time are taken at click time. A time such as 14:05:09 IST later goes
                // through Uri.encode and becomes 14%3A05%3A09%20IST, so its colons and space
                // survive in the query. The date holds only digits and hyphens.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date today = new Date();
                date = sdf.format(today);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss z");
                time = sdf2.format(new Date());
                // The coordinates sent are whatever the views last displayed, turned back into
                // text by string concatenation.
                latitude = Double.parseDouble(latText.getText().toString());
                longitude = Double.parseDouble(lonText.getText().toString());

                String URLDATA = "https://api.app-backend.example/ps_user_coordinate.php?token=YOUR_API_TOKEN&latitude="+latitude+"&longitude="+longitude+"&app_user_phone="+phone+"&sos_status="+sosStatus+"&sos_date="+date+"&sos_time="+Uri.encode(time);
                // on below line we are calling a string
                // request method to get the data from the URL.
                StringRequest request = new StringRequest(0, URLDATA, new SosResponseListener(SosActivity.this), new SosErrorListener(SosActivity.this));
                // calling a request queue method
                // to add a string request.
                c.u.c_2.I(SosActivity.this).a(request);

            }
        });

    }
    /**
     * Opens PsContactActivity without finishing this screen.
     */
    public void btn_psContact(View v) {
        Intent intent = new Intent(getApplicationContext(), PsContactActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == locationRequestCode){
            // This checks the current permission state rather than grantResults, so both coarse
            // and fine must be granted before fetching.
            if(hasLocationPermission()){
                    //Permission granted, enable location updates if user has enabled location in device
                    fetchLocation();
            }
        }
    }

    public final boolean hasLocationPermission(){
        // Requires both coarse and fine location. With coarse alone this returns false, and
        // fetchLocation asks for both again.
        return  c.i.c.a.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                c.i.c.a.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }
    @Override
    public void onResume() {
        super.onResume();
        if (hasLocationPermission())
        fetchLocation();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, instead of returning to
        // whatever was shown before.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
