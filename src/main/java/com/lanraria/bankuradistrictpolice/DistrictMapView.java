/*
 * Offers one button per block map; each starts that map screen on top of this one, so Back or the
 * map's own Up returns here.
 */
package com.lanraria.bankuradistrictpolice;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import c.b.c.o;

/**
 * Buttons to the block maps. The Up button closes the screen.
 */
public class DistrictMapView extends o {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_map_view);

        //Back button view
        v().d(true);
    }

    public void btn_mejhiaMap(View v) {
        // The application context only names the target class; this activity starts it, so the map
        // joins this task.
        startActivity(new Intent(getApplicationContext(), MejhiaMap.class));
    }

    public void btn_ondaMap(View v) {
        startActivity(new Intent(getApplicationContext(), OndaMap.class));
    }

    public void btn_simlapalMap(View v) {
        startActivity(new Intent(getApplicationContext(), SimlapalMap.class));
    }

    public void btn_sonamukhiMap(View v) {
        startActivity(new Intent(getApplicationContext(), SonamukhiMap.class));
    }

    public void btn_taldangaMap(View v) {
        startActivity(new Intent(getApplicationContext(), TaldangaMap.class));
    }

    /**
     * The Up item finishes this screen and returns true to mark it handled; every other item goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
