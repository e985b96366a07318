/*
 * Displays the all-stations map image with the title bar kept, and closes when the Up item is
 * chosen.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.MenuItem;

import c.b.c.o;

/**
 * Shows the map of all police stations. The Up button closes the screen.
 */
public class PSMap extends o {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ps_map);

        //Back button view
        v().d(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up item ends the screen and returns true; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
