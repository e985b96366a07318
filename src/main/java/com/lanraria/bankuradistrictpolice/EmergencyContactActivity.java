/*
 * Loads the important-contact list when the screen opens. It sets up the shared list layout, an
 * empty list and the RecyclerView, then sends one request whose reply goes to
 * EmergencyContactResponseListener, which works on this activity's public fields, or to
 * EmergencyContactErrorListener on failure.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.EmergencyContact;
import app.screens.EmergencyContactAdapter;
import app.screens.EmergencyContactErrorListener;
import app.screens.EmergencyContactResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the important contacts by name and designation; a row dials the contact.
 */
public class EmergencyContactActivity extends o {
    /**
     * Left unset here; public so the response listener can keep the parsed reply.
     */
    public JSONObject jsonResponse;
    public ArrayList<EmergencyContact> contacts;
    /**
     * Stays null until the listener builds it from the filled list.
     */
    public EmergencyContactAdapter adapter;
    public RecyclerView contactList;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title-bar request must come before any content, hence before super.onCreate and
        // setContentView.
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        contactList = findViewById(R.id.recyclerView);
        // Exists before the request so the listener can add to it.
        contacts = new ArrayList<>();

        String url = "https://sos-api.northvale.example/important_contact_list.php?token=abcd";
        StringRequest request = new StringRequest(0, url, new EmergencyContactResponseListener(this), new EmergencyContactErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
