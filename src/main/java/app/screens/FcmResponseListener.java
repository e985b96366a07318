/*
 * Casts the response to a JSONObject and prints it to standard output after an FCM prefix.
 */
package app.screens;

import org.json.JSONObject;

public class FcmResponseListener implements d.a.b.q.b_2 {


    @Override
    public void a(Object response) {
        JSONObject jsonObject = (JSONObject)response;
        System.out.println("FCM" + jsonObject);
    }
}
