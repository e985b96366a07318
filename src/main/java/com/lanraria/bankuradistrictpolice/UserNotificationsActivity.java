/*
 * Loads the user notice list on opening: it sets the shared list layout, prepares an empty list
 * and the RecyclerView, then sends one request whose reply UserNotificationsResponseListener
 * applies to these public fields, or UserNotificationsErrorListener reports.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.ContactDetails;
import app.screens.NotificationAdapter;
import app.screens.UserNotificationsErrorListener;
import app.screens.UserNotificationsResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the notices sent to users; a card opens its detail.
 */
public class UserNotificationsActivity extends o {
    /**
     * Unset here; public so the listener can keep the reply it parses.
     */
    public JSONObject currentJson;
    /**
     * Holds ContactDetails items, the type NotificationAdapter is given here.
     */
    public ArrayList<ContactDetails> notificationList;
    public NotificationAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request must come before super.onCreate and any content.
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recyclerView);
        // Exists before the request, so the listener can fill it.
        notificationList = new ArrayList<>();

        String url = "https://sos-api.northvale.example/user_notification_list.php?token=abcd";
        StringRequest request = new StringRequest(0, url, new UserNotificationsResponseListener(this), new UserNotificationsErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
