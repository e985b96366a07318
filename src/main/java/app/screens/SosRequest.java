/*
 * Carries one traffic SOS report as a string request. The constructor hands the listeners to
 * StringRequest, which passes the reply to the listener, and stores the report fields. v returns
 * those fields, together with a token, as form fields under the key names the server reads.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.TrafficSosActivity;

import java.util.HashMap;
import java.util.Map;

import d.a.b.q;
import d.a.b.x.StringRequest;

public class SosRequest extends StringRequest {
    public final String userName;
    public final String trafficDetails;
    public final String imagePath;
    public final double latitude;
    public final double longitude;
    public final String phone;
    public final String sosStatus;
    public final String sosDate;
    public final String sosTime;

    public SosRequest(TrafficSosActivity activity, int method, String url, q.b_2 listener, q.a errorListener, String userName,
                      String trafficDetails, String imagePath, double latitude, double longitude, String phone, String sosStatus,
                      String sosDate, String sosTime) {
        super(method, url, listener, errorListener);
        this.userName = userName;
        this.trafficDetails = trafficDetails;
        this.imagePath = imagePath;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
        this.sosStatus = sosStatus;
        this.sosDate = sosDate;
        this.sosTime = sosTime;

    }

    // Form parameters sent with the SOS request
    @Override
    public Map<String, String> v() {
        // A new map is built on each call, so changes a caller makes to it do not carry over to
        // later calls.
        Map<String, String> params = new HashMap<>();
        params.put("token", "YOUR_API_TOKEN");
        params.put("app_user_name", userName);
        params.put("app_user_traffic_details", trafficDetails);
        params.put("app_user_traffic_image", imagePath);
        // Coordinates are sent as Java's decimal text: 23.5 becomes "23.5", while 0.00001 becomes
        // "1.0E-5" in exponent form.
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("app_user_phone", phone);
        params.put("sos_status", sosStatus);
        params.put("sos_date", sosDate);
        params.put("sos_time", sosTime);

        return params;

    }
}
