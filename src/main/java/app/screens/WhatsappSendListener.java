/*
 * Turns a JSON array reply into a chat link for the WhatsappMsg screen: each object's
 * contact_number is stored on the screen and used as the phone of a send link, with the text given
 * at construction as the message. It follows the same steps as GrievanceWhatsappListener but
 * stores the number in contactNumber.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.WhatsappMsg;

import org.json.JSONArray;
import org.json.JSONException;

public class WhatsappSendListener implements d.a.b.q.b_2 {
    public final WhatsappMsg whatsappMsg;
    public final String text;

    public WhatsappSendListener(WhatsappMsg whatsappMsg, String text) {
        this.whatsappMsg = whatsappMsg;
        this.text = text;
    }

    @Override
    public void a(Object response) {
        JSONArray jsonArray;
        String res = (String) response;
        try {
            jsonArray = new JSONArray(res);
            // Each object starts its own view intent, so two objects open two chats and
            // contactNumber keeps the second number; an empty array opens none.
            for (int i = 0; i < jsonArray.length(); i++) {
                whatsappMsg.jsonResponse = jsonArray.getJSONObject(i);
                if(jsonArray.length()!=0) {
                    whatsappMsg.contactNumber = whatsappMsg.jsonResponse.getString("contact_number");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = "https://api.whatsapp.com/";
                    // path replaces the base URL's path with send, and the builder percent-encodes
                    // both query values.
                    intent.setData(Uri.parse(url).buildUpon().path("send")
                            .appendQueryParameter("phone", whatsappMsg.contactNumber)
                            .appendQueryParameter("text", text)
                            .build());

                    whatsappMsg.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            // A malformed body or a missing contact_number key opens no chat, and the user is told.
            Toast.makeText(whatsappMsg, "Fail to get Details", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
