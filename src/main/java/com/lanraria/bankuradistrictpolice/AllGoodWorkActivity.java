/*
 * Fetches the good-work list with one request when the screen opens. It prepares an empty list and
 * the RecyclerView first, then passes itself to GoodWorkResponseListener and
 * GoodWorkErrorListener, which work on these public fields when the reply arrives.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import c.b.c.o;

import d.a.b.x.StringRequest;

import app.screens.GoodWork;
import app.screens.GoodWorkAdapter;
import app.screens.GoodWorkErrorListener;
import app.screens.GoodWorkResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the good works; a card opens its detail.
 */
public class AllGoodWorkActivity extends o {
    /**
     * Public, unset here, so the response listener can store the parsed reply.
     */
    public JSONObject json;
    public ArrayList<GoodWork> workList;
    public GoodWorkAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recyclerView);
        // Created empty before the request goes out, so the listener always finds a list to add
        // to.
        workList = new ArrayList<>();

        String url = "https://sos-api.northvale.example/good_work_list.php?token=abcd";
        // Method code 0 with the token in the query string; the listener gets this activity.
        StringRequest request = new StringRequest(0, url, new GoodWorkResponseListener(this), new GoodWorkErrorListener(this));
        c.u.c_2.I(this).a(request);
    }
}
