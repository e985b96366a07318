/*
 * Lets a senior citizen raise an SOS. It keeps the device location in two text views and, when the
 * SOS button is pressed, picks the closest station from a fixed list and alerts it through the
 * Realtime Database and a push notification. The constructor builds the database root and a
 * location callback before any lifecycle method runs. onCreate, onResume and the permission result
 * all lead to updateLocation, which fills the latitude and longitude views from the last known fix
 * or from a fresh request. The SOS handler parses those views, finds the nearest station and
 * registers a listener on the psusers node. That listener later sends the notification and writes
 * an SOS record under the station's key, while the confirmation screen is started without waiting
 * for it.
 */
package com.lanraria.bankuradistrictpolice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.o;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.screens.DistanceUtils;
import app.screens.FcmRequest;
import app.screens.FcmResponseListener;
import app.screens.EmptyErrorListener;

import d.a.b.p;
import d.d.a.b.c.l.n;
import d.d.b.i_2;
import d.d.b.s.f_2;
import d.d.b.s.h_2;
import d.d.b.s.l;
import d.d.b.s.q;
import d.d.b.s.u.k;
import d.d.b.s.u.m;
import d.d.b.s.u.r0;
import d.d.b.s.u.v0;
import d.d.b.s.u.y0.g_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeniorCitizenHelplineActivity extends o {
    /**
     * Both are set by the SOS click handler and read later inside the database listener, so the
     * listener sees whatever the most recent press stored.
     */
    public String sosMessage,nearestPhone;
    /**
     * Built once in the constructor. Every read and write in the SOS flow starts from it, and the
     * record key is made from its repository's clock.
     */
    public f_2 database;
    /**
     * The text in these views is the only place the fix is kept. The SOS handler checks the
     * latitude text for emptiness, parses both as doubles and copies the text unchanged into the
     * message and the database record.
     */
    public TextView latitudeText,longitudeText;
    /**
     * The starting candidate in the nearest-station search.
     */
    public static final int DEFAULT_INDEX = 0;
    //Declarations
    public d.d.a.b.g.a locationClient;
    /**
     * Used only when there is no last known location. It copies each delivered fix into the two
     * views, so onCreate must have bound them first.
     */
    public d.d.a.b.g.b_2 locationCallback;
    /**
     * Sent with the location permission request so onRequestPermissionsResult can tell that reply
     * apart from the SEND_SMS request, which uses 99.
     */
    public int locationPermissionRequestCode = 44;

    /**
     * Runs before onCreate, so a missing or malformed database configuration stops the activity
     * from being constructed. The URL comes from the app options. If it is absent, one is built
     * from the project id field, and with neither an exception is thrown.
     */
    public SeniorCitizenHelplineActivity() {
        super();
        i_2 firebaseApp = i_2.c();
        firebaseApp.b();
        String databaseUrl = firebaseApp.c_4.c_4;
        if (databaseUrl == null) {
            firebaseApp.b();
            if (firebaseApp.c_4.g == null) {
                throw new d.d.b.s.d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            firebaseApp.b();
            databaseUrl = "https://" + firebaseApp.c_4.g + "-default-rtdb.firebaseio.com";
        }
        h_2 mDatabase;
        synchronized (h_2.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new d.d.b.s.d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            n.g(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.b();
            d.d.b.s.i_2 databaseComponent = firebaseApp.d_4.a(d.d.b.s.i_2.class);
            n.g(databaseComponent, "Firebase Database component is not present.");
            // The URL is split into a root part and a path part. Only a bare root is accepted, so
            // a URL with any path segment fails the check below.
            g_2 parsedUrl = d.d.b.s.u.y0.n.c(databaseUrl);
            if (!parsedUrl.b.isEmpty()) {
                throw new d.d.b.s.d_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            mDatabase = databaseComponent.a(parsedUrl.a);
        }
        mDatabase.a();
        // The fixed reference URL must match the configured database under the comparison below.
        // When it does, database points at that URL's path; otherwise construction fails and names
        // the configured root in the message.
        g_2 referenceUrl = d.d.b.s.u.y0.n.c("https://your-project-id-default-rtdb.firebaseio.com");
        if (referenceUrl.a.a_4.equals(mDatabase.c.a_4.a_4)) {
            m repo = mDatabase.c;
            k referencePath = referenceUrl.b;
            database = new f_2(repo, referencePath);
        } else {
            mDatabase.a();
            m repo = mDatabase.c;
            k rootPath = k.h;
            throw new d.d.b.s.d_2("Invalid URL (https://your-project-id-default-rtdb.firebaseio.com) passed to getReference().  URL was expected to match configured Database URL: "
                    + new f_2(repo, rootPath).toString());
        }
        //Location
        locationCallback = new d.d.a.b.g.b_2() {
            @Override
            public void a(LocationResult locationResult) {
                Location location = locationResult.c();
                latitudeText.setText(location.getLatitude() +
                        "");
                longitudeText.setText(location.getLongitude() +
                        "");
            }
        };

    }
    //Location
    @SuppressLint("MissingPermission")
    public final void updateLocation() {
        //Check the permissions
        if (hasLocationPermission()) {
            //has permission so register location callback with location client
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off no fix can arrive, so the user is sent to the system
            // location settings. onResume calls this method again when the user returns.
            if (!gps_enabled && !network_enabled) {
                Toast.makeText(SeniorCitizenHelplineActivity.this, "Please turn on your location...",
                        Toast.LENGTH_LONG).show();
                Intent gpsOptionsIntent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(gpsOptionsIntent);
            } else {
                // The last known location is fetched asynchronously. The listener below runs
                // later, and on this path it is the only code that sets the views.
                locationClient.c().b(new d.d.a.b.k.d_2<Location>() {
                    @Override
                    public void a(d.d.a.b.k.i_2<Location> task) {
                        Location location = task.j();
                        if (location == null) {
                            // No last known location, so request a fresh one
                            //Location Request Object
                            LocationRequest locationRequest = new LocationRequest();

                            locationRequest.j(100);
                            locationRequest.d(5);
                            locationRequest.c(0);
                            locationRequest.e(1);

                            // A new client replaces the field before updates are requested. The
                            // registered callback then fills the views whenever a fix arrives.
                            locationClient = new d.d.a.b.g.a(SeniorCitizenHelplineActivity.this);
                            locationClient.d(locationRequest, locationCallback,
                                    Looper.myLooper());
                        } else {
                            latitudeText.setText(location.getLatitude() +
                                    "");
                            longitudeText.setText(location.getLongitude() +
                                    "");
                        }
                    }
                });
            }
        }else {
            c.i.b.b_2.d(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    locationPermissionRequestCode);
        }
    }
    /**
     * The views are bound before any location call because both the callback and the task listener
     * write into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.v().c();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_citizen_helpline);
        TextView nearestPSText = findViewById(R.id.psNearest);
        //Location from Google Services
        latitudeText = findViewById(R.id.latTextView);
        longitudeText = findViewById(R.id.lonTextView);
        //Location
        Intent intent = getIntent();
        // Started from its launcher entry the intent has no phone, so the one stored at login is used.
        String userPhone = intent.hasExtra("user_phone") ? intent.getStringExtra("user_phone")
                : getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("user_login_phone", null);
        // The client must exist before updateLocation runs, whether it is called from here or from
        // onResume.
        locationClient = new d.d.a.b.g.a(this);
        // With the permission held, onResume reads the location; here it is only asked for.
        if (!hasLocationPermission()) updateLocation();
        ImageButton sosSendButton = findViewById(R.id.sosImageButton);
        // Each press runs the whole SOS flow again, recomputing the nearest station and
        // registering a new listener.
        sosSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latitudeText.length() == 0) {
                    // No fix has arrived yet: ask for the location again instead of parsing empty text.
                    Toast.makeText(SeniorCitizenHelplineActivity.this, "Location not found, please try again", Toast.LENGTH_SHORT).show();
                    updateLocation();
                    return;
                }
                //Time Date
                final String currentDateTime = new SimpleDateFormat("dd.MM.yyyy 'at' HH:mm:ss z").format(new Date());
                //Location from GPS Sensor
                double latitude = Double.parseDouble(latitudeText.getText().toString());
                double longitude = Double.parseDouble(longitudeText.getText().toString());
                //Location from GPS Sensor
                double[] coo = {latitude, longitude};
                //first value = Latitude, Second value = Longitude

                System.out.println("Coor: " + Arrays.toString(coo));
                // points, zones and phones are parallel arrays of 27 entries. The index found
                // below picks a station's coordinates, its display name and its database key, so
                // an entry added to one array must go into all three at the same position.
                final double[][] points = {
                        {23.2337572, 87.0631511}, // Cyber Crime PS Bankura
                        {23.2041721, 87.5307694}, // Patrasayer PS
                        {23.1480556, 87.6217306}, // Indus PS
                        {23.3045529, 87.4182726}, // Sonamukhi PS
                        {23.0110721, 87.597499},  // Kotulpur PS
                        {23.0530182, 87.4397114}, // Joypur PS
                        {23.0749241, 87.3164651}, // Bishnupur PS
                        {23.0582883, 86.8075144}, // Hirabandh PS
                        {22.772354679817198, 86.79394190732643}, // Barikul PS
                        {22.91309138483255, 87.07117608225776},  // Simlapal PS
                        {22.7990981, 86.9517531}, // Raipur PS
                        {22.7635878, 87.0191088}, // Sarenga PS
                        {22.865593080277886, 86.7853395894987},  // Ranibandh PS
                        {23.16289450112689, 86.93435926276088},  // Indpur PS
                        {22.99626909022784, 86.8574678157738},   // Women PS Khatra
                        {22.97883971314378, 86.85448621182843},  // Khatra PS
                        {23.56917822795028, 87.10435768721929},  // Mejia PS
                        {23.524314296147697, 86.93645615308569}, // Saltora PS
                        {23.31809726293121, 87.2124382087682},   // Beliatore PS
                        {23.425406786422926, 87.28363189849274}, // Barjora PS
                        {23.307521971718085, 86.96880553135067}, // Chhatna PS
                        {23.42598108739753, 87.11396984045093},  // Gangajalghati PS
                        {23.016716319623786, 87.1004888586622},  // Taldangra PS
                        {23.143161810118762, 87.1991184236017},  // Onda PS
                        {23.2284589, 87.0648637},                // Bankura PS
                        {23.2275893, 87.0612643},                // Women PS Bankura
                        {22.66305267505197, 88.4198305643983},   // Nimta PS
                };
                //Names of the police stations
                final String[] zones = {"Cyber Crime PS Bankura", "Patrasayer PS", "Indus PS", "Sonamukhi PS", "Kotulpur PS",
                        "Joypur PS", "Bishnupur PS", "Hirabandh PS", "Barikul PS", "Simlapal PS", "Raipur PS", "Sarenga PS",
                        "Ranibandh PS", "Indpur PS", "Women PS Khatra", "Khatra PS", "Mejia PS", "Saltora PS", "Beliatore PS",
                        "Barjora PS", "Chhatna PS", "Gangajalghati PS", "Taldangra PS","Onda PS","Bankura PS","Women PS Bankura",
                        "Nimta PS"
                };
                System.out.println("Points: " + Arrays.deepToString(points));
                // Each string here is used as the station's child key under psusers, not as a
                // number to dial. Identical strings therefore lead to the same database node.
                final String[] phones={
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "+915550100001",
                        "5550100001",
                        "5550100002",
                        "5550100003",
                };

                // The search starts from station 0's distance, and only a strictly smaller
                // distance replaces the best. On a tie the earlier station wins: with distances 5,
                // 3, 3 the result is index 1.
                double[] firstCoord = points[0];
                double min = DistanceUtils.distance(coo[0], coo[1], firstCoord[0], firstCoord[1]);
                //Calculate distance from current location and policestations
                int minIndex = DEFAULT_INDEX;
                for (int i = 0; i < points.length; i++) {
                    double temp = DistanceUtils.distance(coo[0], coo[1], points[i][0], points[i][1]);
                    if (temp < min&&temp!=0) {
                        minIndex = i;//Index of the nearest police station
                        min = temp;
                        firstCoord = points[i];
                    }

                }
                // nearestZone goes to the confirmation screen, and nearestPhone is kept in the
                // field for the listener.
                String nearestZone = zones[minIndex];
                nearestPhone=phones[minIndex];
                System.out.println("Zone: " + nearestZone);

                //SMS Function

                String message_part1 = "I'm in trouble, my contact number is "+userPhone+"and my current location is https://www.google.com/maps/search/?api=1&query="+latitudeText.getText()+","+longitudeText.getText();
                // sosMessage is read inside the listener as the notification body and as the
                // stored location text.
                sosMessage = "I'm in trouble, my contact number is "+userPhone+"and my current location coordinate "+latitudeText.getText()+", "+longitudeText.getText();
                // The listener below receives this whole psusers node.
                d.d.b.s.o psUsersRef = database.a("psusers");

                // Called with the psusers node. It alerts the station and writes a record only if
                // the node has a non-empty child named by nearestPhone; otherwise it shows a retry
                // message.
                q postListener = new q() {
                    @Override
                    public void b(d.d.b.s.b_2 dataSnapshot) {
                        String pswithlocinfo=nearestPhone;
                        // Validate the child path against the snapshot's reference
                        d.d.b.s.o snapshotRef = dataSnapshot.b;
                        k parentPath = snapshotRef.b.q();
                        // Whether the snapshot's path has a parent decides which of two checking
                        // routines the key is passed to before use.
                        if ((parentPath != null ? new f_2(snapshotRef.a_4, parentPath) : null) == null) {
                            d.d.b.s.u.y0.o.b(pswithlocinfo);
                        } else {
                            d.d.b.s.u.y0.o.a(pswithlocinfo);
                        }
                        // A station whose key is absent or empty under psusers gets no
                        // notification and no record.
                        boolean stationMissing = dataSnapshot.a_4.e.m(new k(pswithlocinfo)).isEmpty();
                        if(!stationMissing) {
                            //Get FCM Token
                            d.d.b.s.b_2 tokenData = dataSnapshot.a(nearestPhone).a("fcmToken");
                            p requestQueue;
                            // The raw value of the station's fcmToken child is converted to a
                            // String and becomes the notification's "to" field.
                            String fcmToken = d.d.b.s.u.y0.p.a.b(tokenData.a_4.e.getValue(),String.class);
                            //notify the nearest PS
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                            requestQueue = c.u.c_2.I(SeniorCitizenHelplineActivity.this);
                            try {
                                // The body holds "to" plus a nested "notification" with title,
                                // body and sound. A JSONException only prints the trace, and the
                                // database writes below still happen.
                                JSONObject mainObj = new JSONObject();
                                mainObj.put("to", fcmToken);
                                JSONObject notiObject = new JSONObject();
                                notiObject.put("title", "Senior Citizen Sos Message");
                                notiObject.put("body", sosMessage);
                                notiObject.put("sound", "default");

                                mainObj.put("notification", notiObject);

                                FcmRequest request = new FcmRequest(1, "https://fcm.googleapis.com/fcm/send", mainObj,
                                        new FcmResponseListener(),
                                        new EmptyErrorListener());
                                requestQueue.a(request);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //Push method
                            d.d.b.s.o rootRef = database;
                            // The record key is built here from 20 characters: 8 encoding the
                            // repository clock time and 12 further digits. All come from one
                            // 64-character alphabet whose characters ascend in code order, so a
                            // key made at a later time sorts after an earlier one.
                            long pushTime = rootRef.a_4.b.a();
                            String pushId;
                            // The lock guards static state shared by every caller. Field b holds
                            // the previous timestamp and c holds the 12 digits used last.
                            synchronized (d.d.b.s.u.y0.i_2.class) {
                                boolean sameMillisecond = pushTime == d.d.b.s.u.y0.i_2.b;
                                d.d.b.s.u.y0.i_2.b = pushTime;
                                char[] timeChars = new char[8];
                                StringBuilder idBuilder = new StringBuilder(20);
                                // Encode the timestamp into the first 8 characters
                                for (int i = 7; i >= 0; i--) {
                                    timeChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                            .charAt((int) (pushTime % 64L));
                                    pushTime /= 64L;
                                }
                                // After eight divisions the time must be 0, meaning it fits below
                                // 64^8.
                                d.d.b.s.u.y0.n.b(pushTime == 0L, "");
                                idBuilder.append(timeChars);
                                // Within the same millisecond the previous 12 digits are
                                // incremented as one base-64 number, so the new key still sorts
                                // after the last. For example, digits ending 5, 63 become 6, 0,
                                // and if all 12 are 63, every digit wraps to 0.
                                if (sameMillisecond) {
                                    // Same timestamp as last time: increment the random part
                                    for (int i = 11; i >= 0; i--) {
                                        int[] randomChars = d.d.b.s.u.y0.i_2.c;
                                        if (randomChars[i] != 63) {
                                            randomChars[i]++;
                                            break;
                                        }
                                        randomChars[i] = 0;
                                    }
                                } else {
                                    // A new millisecond draws 12 fresh random digits, each from 0
                                    // to 63.
                                    for (int i = 0; i < 12; i++) {
                                        d.d.b.s.u.y0.i_2.c[i] = d.d.b.s.u.y0.i_2.a.nextInt(64);
                                    }
                                }
                                for (int i = 0; i < 12; i++) {
                                    idBuilder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                            .charAt(d.d.b.s.u.y0.i_2.c[i]));
                                }
                                d.d.b.s.u.y0.n.b(idBuilder.length() == 20, "");
                                pushId = idBuilder.toString();
                            }
                            // The key is appended to the root path, and the last segment's text
                            // becomes pushKey. An empty path gives null.
                            d.d.b.s.w.b_2 pushChildKey = d.d.b.s.w.b_2.f(pushId);
                            k pushPath = rootRef.b.g(pushChildKey);
                            String pushKey;
                            if (pushPath.isEmpty()) {
                                pushKey = null;
                            } else {
                                pushKey = pushPath.k().e;
                            }
                            // Six separate set calls fill psusers/<phone>/scsospressed/<pushKey>:
                            // the user's phone, the message, both coordinates, the time, and a
                            // status starting as Open.
                            database.a("psusers").a(nearestPhone).a("scsospressed").a(pushKey).a("sospresseduserphone").c(userPhone);
                            //Location push
                            database.a("psusers").a(nearestPhone).a("scsospressed").a(pushKey).a("sospresseduserlocation").c(sosMessage);//Message sent by user
                            database.a("psusers").a(nearestPhone).a("scsospressed").a(pushKey).a("latitude").c(latitudeText.getText());
                            database.a("psusers").a(nearestPhone).a("scsospressed").a(pushKey).a("longitude").c(longitudeText.getText());
                            database.a("psusers").a(nearestPhone).a("scsospressed").a(pushKey).a("currentdatetime").c(currentDateTime);//Time Date Latest Sos
                            database.a("psusers").a(nearestPhone).a("scsospressed").a(pushKey).a("sosstatus").c("Open");//Status
                        }else {
                            Toast.makeText(SeniorCitizenHelplineActivity.this, "Sorry,try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed read sends and records nothing, so the user is asked to try again.
                    @Override
                    public void a(d.d.b.s.c_2 databaseError) {
                        Toast.makeText(SeniorCitizenHelplineActivity.this, "Sorry,try again", Toast.LENGTH_SHORT).show();
                    }
                };
                // Register the listener for a single read of the station users
                r0 registration = new r0(psUsersRef.a_4, new l(psUsersRef, postListener),
                        new d.d.b.s.u.z0.k(psUsersRef.b, psUsersRef.c));
                // The registration is stored in the shared manager's map under its own key. When
                // its query spec is not the default, it is also stored under the key of a
                // default-spec counterpart. Both steps happen while the map is locked.
                v0 registrationManager = v0.b;
                synchronized (registrationManager.a) {
                    List<d.d.b.s.u.i_2> registrations = registrationManager.a.get(registration);
                    if (registrations == null) {
                        registrations = new ArrayList<>();
                        registrationManager.a.put(registration, registrations);
                    }
                    registrations.add(registration);
                    if (!registration.e().b()) {
                        d.d.b.s.u.i_2 defaultRegistration = registration.a(d.d.b.s.u.z0.k.a(registration.e().a));
                        List<d.d.b.s.u.i_2> defaultRegistrations = registrationManager.a.get(defaultRegistration);
                        if (defaultRegistrations == null) {
                            defaultRegistrations = new ArrayList<>();
                            registrationManager.a.put(defaultRegistration, defaultRegistrations);
                        }
                        defaultRegistrations.add(registration);
                    }
                    // It is then flagged and bound to this manager, after checks that it has no
                    // manager yet.
                    registration.c = true;
                    d.d.b.s.u.y0.n.b(!registration.g(), "");
                    d.d.b.s.u.y0.n.b(registration.b == null, "");
                    registration.b = registrationManager;
                }
                // The registration is handed to the repository. Results reach postListener later,
                // after this click handler has moved on.
                psUsersRef.a_4.o(new d.d.b.s.n(psUsersRef, registration));
                if (c.i.c.a.a(SeniorCitizenHelplineActivity.this, Manifest.permission.SEND_SMS)
                        == PackageManager.PERMISSION_GRANTED) {
                    SmsManager smsManager = SmsManager.getDefault();
                    Toast.makeText(SeniorCitizenHelplineActivity.this, "Your location has sent to your " +
                            "nearest police station successfully, they are on the way", Toast.LENGTH_SHORT).show();
                } else {
                    c.i.b.b_2.d(SeniorCitizenHelplineActivity.this,
                            new String[]{Manifest.permission.SEND_SMS}, 99);
                    Toast.makeText(SeniorCitizenHelplineActivity.this, "SMS Failed to Send, Please try again", Toast.LENGTH_SHORT).show();
                }
                // The station name travels as message_key, which the confirmation screen displays.
                Intent newIntent = new Intent(getApplicationContext(), SeniorCitizenHelplineConfirmActivity.class);
                newIntent.putExtra("message_key",nearestZone);
                startActivity(newIntent);
            }
        });
    }
    //Location
    public final boolean hasLocationPermission() {
        // Both coarse and fine location must be granted. Holding only one counts as no permission,
        // so updateLocation asks for both again.
        return c.i.c.a.a(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && c.i.c.a.a(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
    public void btn_psContact(View view) {
        // Opens the station contact list on top of this screen.
        startActivity(new Intent(getApplicationContext(), PsContactActivity.class));
    }
    @Override
    public void onBackPressed(){
        // Back always goes to MainActivity and finishes this screen, instead of returning to
        // whatever started it.
        startActivity(new Intent(SeniorCitizenHelplineActivity.this, MainActivity.class));
        finish();
    }
    //Location
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions must be held, as updateLocation asks again otherwise.
        if (requestCode == locationPermissionRequestCode && hasLocationPermission()) {
            updateLocation();
        }
    }
    //Location
    @Override
    public void onResume() {
        // Runs on every return to the screen, including from the location settings or a permission
        // dialog, so the views are refreshed each time permission is held.
        super.onResume();
        if (hasLocationPermission()) {
            updateLocation();
        }
    }
}
