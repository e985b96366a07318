/*
 * Passes every constructor argument to its parent unchanged; q builds a new map on each call
 * holding a JSON content type and a fixed Authorization header.
 */
package app.screens;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FcmRequest extends d.a.b.x.g_2 {

    public FcmRequest(int method, String url, JSONObject jsonRequest, d.a.b.q.b_2 listener, d.a.b.q.a errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> q() {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Content-Type","application/json");
        headers.put("Authorization","key=YOUR_FCM_SERVER_KEY");

        return headers;
    }
}
