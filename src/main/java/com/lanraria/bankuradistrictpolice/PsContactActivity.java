/*
 * Loads the police station contact list on opening: it sets the shared list layout, prepares an
 * empty list and the RecyclerView, then sends one request whose reply PsContactResponseListener
 * applies to these public fields, or PsContactErrorListener reports.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.PsContact;
import app.screens.PsContactAdapter;
import app.screens.PsContactErrorListener;
import app.screens.PsContactResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists every police station's name and number; a row dials it, its icon shows it on a map.
 */
public class PsContactActivity extends o {
    /**
     * Unset here; public so the listener can keep the parsed reply.
     */
    public JSONObject json;
    public ArrayList<PsContact> items;
    /**
     * Null until the listener builds it over the filled list.
     */
    public PsContactAdapter adapter;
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
        // Made before the request so the listener always has a list to fill.
        items = new ArrayList<>();

        String url = "https://sos-api.northvale.example/ps_contact_list.php?token=abcd";
        StringRequest request = new StringRequest(0, url, new PsContactResponseListener(this), new PsContactErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
