/*
 * Turns a JSON array reply into a chat link: for each object it stores the object and its
 * contact_number on the GreivanceMsg screen, then opens a send link carrying that number and the
 * text given at construction. A parse failure or a missing contact_number shows a toast instead.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.GreivanceMsg;

import org.json.JSONArray;
import org.json.JSONException;

public class GrievanceWhatsappListener implements d.a.b.q.b_2 {
    public final GreivanceMsg grievanceMsg;
    public final String text;

    public GrievanceWhatsappListener(GreivanceMsg grievanceMsg, String text) {
        this.grievanceMsg = grievanceMsg;
        this.text = text;
    }

    @Override
    public void a(Object response) {
        JSONArray jsonArray;
        String res = (String)response;
        try {
            jsonArray = new JSONArray(res);
            // An empty array opens nothing and shows no toast; two objects open two chats, leaving
            // the second number in grievanceMsg.text.
            for (int i = 0; i < jsonArray.length(); i++) {
                grievanceMsg.jsonResponse = jsonArray.getJSONObject(i);
                if(jsonArray.length()!=0) {
                    grievanceMsg.text = grievanceMsg.jsonResponse.getString("contact_number");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = "https://api.whatsapp.com/";
                    // appendQueryParameter percent-encodes both values, so spaces or symbols in
                    // text need no escaping here.
                    intent.setData(Uri.parse(url).buildUpon().path("send")
                            .appendQueryParameter("phone", grievanceMsg.text)
                            .appendQueryParameter("text", text)
                            .build());

                    grievanceMsg.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            Toast.makeText(grievanceMsg, "Fail to get Details", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
