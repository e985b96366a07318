/*
 * Builds the main screen: the main layout is placed inside a ScrollView, with a custom action-bar
 * title, an image slider, a marquee text and a set of buttons. Each button either starts another
 * screen or opens a web page. Three GET requests are queued during creation. Each request is
 * paired with a response listener and an error listener, both constructed with this activity, and
 * the activity's fields are public so those listeners can reach them. The user_details preferences
 * and the login intent are set in onCreate. Both the back-button dialog and the logout menu item
 * use them to clear the stored user details and return to the login screen.
 */
package com.lanraria.bankuradistrictpolice;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import c.b.c.g0;
import c.b.c.l;
import c.b.c.o;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smarteist.autoimageslider.SliderView;

import d.a.b.x.StringRequest;

import app.screens.SosDisclaimerClickListener;
import app.screens.SliderResponseListener;
import app.screens.UserNotificationErrorListener;
import app.screens.UserNotificationResponseListener;
import app.screens.MainDetailsErrorListener;
import app.screens.SmallImageResponseListener;
import app.screens.MainDetailsErrorHandler;
import app.screens.ImageAdapter;
import app.screens.ImageItem;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainActivity extends o {
    /**
     * Public fields can be read and written by the listener objects built with this activity.
     * sliderAdapter and responseJson are not assigned anywhere in this class.
     */
    public SliderView slider;
    public FloatingActionButton sosButton;
    public AppCompatButton psContactButton,
            emergencyContactButton,
            whatsappButton,
            goodWorkButton,
            distMapButton,
            orgChartButton,
            userNotificationButton,
            reportLostMobileButton,
            reportCyberCrimeButton,
            allPoliceStationButton;
    public TextView marqueeText;
    public ArrayList<ImageItem> sliderItems;
    public ImageAdapter sliderAdapter;
    public SharedPreferences userDetailsPrefs;
    public Intent loginIntent;
    public ImageView smallImageView;
    public LinearLayout spDetailLayout;
    public JSONObject responseJson;
    @Override
    public void onBackPressed() {
        l.a alertDialogBuilder = new l.a(this);
        alertDialogBuilder.a.d = "SOS Close Alert";
        alertDialogBuilder.a.f = "Would you like to exit?";

        alertDialogBuilder.a.g = "CANCEL";
        alertDialogBuilder.a.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // CANCEL only dismisses the dialog and leaves the stored details and the screen as
                // they are.
                dialog.cancel();
            }
        };

        // Exiting also clears the stored user details and returns to the login screen
        alertDialogBuilder.a.i = "YES";
        alertDialogBuilder.a.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the cleared preferences are saved before the
                // login screen starts. userDetailsPrefs and loginIntent are the fields set in
                // onCreate, which has always run before a back press.
                SharedPreferences.Editor editor = userDetailsPrefs.edit();
                editor.clear();
                editor.commit();
                startActivity(loginIntent);
                // finish removes this screen from the back stack, so pressing back on the login
                // screen does not return here.
                finish();
            }
        };

        l alertDialog = alertDialogBuilder.a();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // show the custom title view in the action bar
        v().e.w(ActionBar.DISPLAY_SHOW_CUSTOM);
        g0 actionBar = v();
        // attachToRoot is false, so the title view takes its layout params from the given parent
        // without being added to it.
        View customTitle = LayoutInflater.from(actionBar.b()).inflate(R.layout.toolbar_title_layout, actionBar.e.n(), false);
        actionBar.e.q(customTitle);
        setContentView(R.layout.activity_main);

        // This call sets the final content view, a scrolling wrapper around the main layout.
        setContentView(R.layout.scrollable_sos);
        ScrollView scrollView = findViewById(R.id.scrollableContents);
        // Passing scrollView as root attaches the main layout to it. That layout must be the
        // ScrollView's only child, since a ScrollView accepts just one. Later findViewById calls
        // find the main layout's views inside it.
        getLayoutInflater().inflate(R.layout.activity_main, scrollView);

        // These views are looked up before the requests are queued, so the fields are non-null for
        // any listener holding this activity.
        slider = findViewById(R.id.slider);
        sliderItems = new ArrayList<>();
        smallImageView = findViewById(R.id.spsmallImage);
        spDetailLayout = findViewById(R.id.spdetailMsg);
        // Method 0 is GET
        String sliderUrl = "https://sos-api.northvale.example/all_slider_list.php?token=abcd";
        // Each request gets its own response listener and error listener, and both are constructed
        // with this activity.
        StringRequest sliderRequest = new StringRequest(0, sliderUrl, new SliderResponseListener(this),new UserNotificationErrorListener(this));
        c.u.c_2.I(this).a(sliderRequest);

        String spMessageUrl = "https://sos-api.northvale.example/sp_msg_api.php?token=abcd";
        StringRequest spMessageRequest = new StringRequest(0, spMessageUrl, new SmallImageResponseListener(this),new MainDetailsErrorHandler(this));
        c.u.c_2.I(this).a(spMessageRequest);

        slider.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);

        sosButton = findViewById(R.id.sosPress);
        goodWorkButton = findViewById(R.id.goodWork);
        userNotificationButton = findViewById(R.id.userNotification);
        whatsappButton = findViewById(R.id.whatsappHelp);
        psContactButton = findViewById(R.id.psContact);
        distMapButton = findViewById(R.id.distMap);
        orgChartButton = findViewById(R.id.orgChart);
        emergencyContactButton = findViewById(R.id.emergencyContact);
        reportLostMobileButton = findViewById(R.id.reportLostMobile);
        reportCyberCrimeButton = findViewById(R.id.reportCyberCrime);
        allPoliceStationButton = findViewById(R.id.allPoliceStation);
        marqueeText = findViewById(R.id.marqueeText);

        // MODE_PRIVATE limits the file to this app. The same user_details file is cleared both on
        // exit and on logout.
        userDetailsPrefs = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        loginIntent = new Intent(MainActivity.this, LoginActivity.class);

        String marqueeUrl = "https://sos-api.northvale.example/notification_list_marquee.php?token=abcd";
        StringRequest marqueeRequest = new StringRequest(0, marqueeUrl, new UserNotificationResponseListener(this), new MainDetailsErrorListener(this));
        c.u.c_2.I(this).a(marqueeRequest);

        // The marquee, the notification button and the usermsg menu item all open the same
        // notifications screen.
        marqueeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent userNotificationIntent = new Intent(getApplicationContext(), UserNotificationsActivity.class);
                startActivity(userNotificationIntent);
            }
        });

        distMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mapIntent = new Intent(getApplicationContext(), DistrictMapView.class);
                startActivity(mapIntent);
            }
        });

        // Tapping the SP message area opens the same screen as the spmsg menu item.
        spDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent smallImageIntent = new Intent(getApplicationContext(), SPMsgActivity.class);
                startActivity(smallImageIntent);
            }
        });

        userNotificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent userNotificationIntent = new Intent(getApplicationContext(), UserNotificationsActivity.class);
                startActivity(userNotificationIntent);
            }
        });

        orgChartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent orgChartIntent = new Intent(getApplicationContext(), OrgChartView.class);
                startActivity(orgChartIntent);
            }
        });

        psContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent psContactIntent = new Intent(getApplicationContext(), PsContactActivity.class);
                startActivity(psContactIntent);
            }
        });

        emergencyContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emergencyContactIntent = new Intent(getApplicationContext(), EmergencyContactActivity.class);
                startActivity(emergencyContactIntent);
            }
        });

        goodWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goodWorkIntent = new Intent(getApplicationContext(), AllGoodWorkActivity.class);
                startActivity(goodWorkIntent);
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatsappIntent = new Intent(getApplicationContext(), WhatsappHelp.class);
                startActivity(whatsappIntent);
            }
        });

        // The SOS click is handled by a separate listener class that receives this activity,
        // unlike the inline listeners around it.
        sosButton.setOnClickListener(new SosDisclaimerClickListener(this));

        reportLostMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two buttons open external web pages through ACTION_VIEW instead of screens
                // in this app. The system chooses the app that handles the link.
                Uri pinwatchwebpage = Uri.parse("https://portal.northvale.example/portalweb");
                Intent intent = new Intent(Intent.ACTION_VIEW, pinwatchwebpage);
                startActivity(intent);
            }
        });

        reportCyberCrimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri pinwatchwebpage = Uri.parse("https://district.northvale.example/tourist-places/");
                Intent intent = new Intent(Intent.ACTION_VIEW, pinwatchwebpage);
                startActivity(intent);
            }
        });

        allPoliceStationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent allPsIntent = new Intent(getApplicationContext(), PSMap.class);
                startActivity(allPsIntent);
            }
        });
    }

    /**
     * These are public methods taking a single View, the form a layout's onClick attribute
     * requires. Each one hands a web address or a mail intent to whichever app handles it.
     */
    public void btn_call_facebook(View view) {
        Intent viewIntent =
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/northvaleconstabulary"));
        startActivity(viewIntent);
    }
    public void btn_call_gmail(View view) {
        // ACTION_SEND with text/plain and EXTRA_EMAIL fills in one recipient and leaves the
        // subject and body empty.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"office@northvale.example"});
        startActivity(emailIntent);

    }

    public void btn_call_twitter(View view) {
        Intent viewIntent =
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://twitter.com/northvale_office"));
        startActivity(viewIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.right_top_dot_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;

        // Every branch returns true, the default included. Unknown items are therefore treated as
        // handled, and the superclass handler is never called.
        switch (item.getItemId()) {
            case R.id.chngpass:
                intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                startActivity(intent);
                return true;
            case R.id.spmsg:
                intent = new Intent(getApplicationContext(), SPMsgActivity.class);
                startActivity(intent);
                return true;
            case R.id.privacy:
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://sos.northvale.example/privacy_policy.html"));
                startActivity(viewIntent);
                return true;
            case R.id.contact:
                intent = new Intent(getApplicationContext(), ContactUsActivity.class);
                startActivity(intent);
                return true;
            case R.id.usermsg:
                intent = new Intent(getApplicationContext(), UserNotificationsActivity.class);
                startActivity(intent);
                return true;
            case R.id.logout:
                // This local loginIntent shadows the field. Logout repeats the back dialog's YES
                // steps: it clears user_details synchronously, opens the login screen, then
                // finishes.
                Intent loginIntent = new Intent(this, LoginActivity.class);
                SharedPreferences.Editor editor = userDetailsPrefs.edit();
                editor.clear();
                editor.commit();
                startActivity(loginIntent);
                finish();
                return true;
            default:
                return true;
        }
    }
}
