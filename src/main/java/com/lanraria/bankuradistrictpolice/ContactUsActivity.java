/*
 * Shows a fixed page from activity_contact_us with no title bar; it reads no data and sends no
 * request.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.Window;

import c.b.c.o;

/**
 * A plain page with the district police office's address, phone and mail.
 */
public class ContactUsActivity extends o {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        v().c();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);
    }
}
