/*
 * Shows the name of the station the SOS was routed to, read from the message_key extra into the
 * psNearest view, and asks for confirmation before leaving.
 */
package com.lanraria.bankuradistrictpolice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import c.b.c.l;
import c.b.c.o;

public class SeniorCitizenHelplineConfirmActivity extends o {
    public TextView messageText;
    @Override
    public void onCreate(Bundle savedInstanceState){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.v().c();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_citizen_helpline_confirm);
        messageText=findViewById(R.id.psNearest);
        Intent i=getIntent();
        // If the extra is missing, this is null and is passed straight to setText.
        String message = i.getStringExtra("message_key");
        messageText.setText(message);
    }
    public void btn_psContact(View view) {
        // The same contact-list shortcut as on the SOS screen.
        startActivity(new Intent(getApplicationContext(), PsContactActivity.class));
    }
    @Override
    public void onBackPressed(){
        // Back does not leave directly. The dialog's CANCEL button only dismisses it, and YES
        // finishes this activity.
        l.a alertDialogBuilder = new l.a(SeniorCitizenHelplineConfirmActivity.this);
        AlertController.b_2 alertParams = alertDialogBuilder.a;
        alertParams.d = "SOS Close Alert";
        alertParams.f = "Would you like to exit?";
        alertParams.g = "CANCEL";
        alertParams.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        alertParams.i = "YES";
        alertParams.j = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        alertDialogBuilder.a().show();
    }
}
