/*
 * Robolectric tests of the help screen opened from home and the four screens behind its buttons.
 * Two are WhatsApp chats whose numbers come from the backend's contact entries; the others are a
 * grievance form and a traffic SOS with a picked image. Buttons without ids are reached by
 * position through tap, so each layout's child order is pinned down here. Every test logs in as
 * PHONE through open.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class WhatsappHelpTest extends AppTestBase {
    /**
     * The grievance test needs the backend to know this phone, and uses an unknown one for the
     * refusal case.
     */
    static final String PHONE = "9000000001";

    // Logs in, opens WhatsappHelp from home and taps its button i, opening that screen.
    static <T extends Activity> T open(int i, Class<T> screen) {
        login(PHONE);
        click(start(MainActivity.class), R.id.whatsappHelp);
        WhatsappHelp help = follow(WhatsappHelp.class);
        tap(help, i);
        return follow(screen);
    }

    // Taps the i-th button of a screen whose buttons have no id.
    static void tap(Activity a, int i) {
        // Takes the first child of the content frame, and steps one level deeper when that is a
        // ScrollView, which holds a single child. Index i then counts every child of that layout,
        // fields included, not only buttons.
        ViewGroup g = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        if (g instanceof ScrollView) {
            g = (ViewGroup) g.getChildAt(0);
        }
        g.getChildAt(i).performClick();
    }

    static void chat(Activity a, String number) {
        type(a, R.id.msgText, "need help now");
        // Position 1 of these layouts is the send control.
        tap(a, 1);
        Intent chat = next();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The space in the message is encoded as %20 in the link's query.
        assertEquals("https://api.whatsapp.com/send?phone=" + number + "&text=need%20help%20now", chat.getDataString());
    }

    @Test // 1: WhatsApp message
    public void whatsappMessage() throws Exception {
        // Sets the number the backend returns, so the chat link must carry exactly this number.
        backend.data.put("whatsapp_contact", "5550100211");
        chat(open(0, WhatsappMsg.class), "5550100211");
    }

    @Test // 2: grievance message
    public void grievanceMessage() throws Exception {
        backend.data.put("grievance_contact", "5550100311");
        chat(open(1, GreivanceMsg.class), "5550100311");
    }

    @Test // contact look-up failure: toast, no chat
    public void contactLookupFails() throws Exception {
        // Removes both contacts so the lookup fails. The finally block puts the saved values back,
        // since backend is shared with other tests.
        Object w = backend.data.remove("whatsapp_contact"), g = backend.data.remove("grievance_contact");
        try {
            for (Activity a : new Activity[] {open(0, WhatsappMsg.class), open(1, GreivanceMsg.class)}) {
                type(a, R.id.msgText, "hi");
                tap(a, 1);
                // The failure toast comes after the request, so the test waits for it. Only the
                // toast's prefix is fixed.
                waitFor(() -> toast() != null && toast().startsWith("Fail to get Details"));
                noNext();
                // Cleared so the second screen's wait cannot match the first screen's toast.
                ShadowToast.reset();
            }
        } finally {
            backend.data.put("whatsapp_contact", w).put("grievance_contact", g);
        }
    }

    static void fill(GrievanceReportActivity a, String phone) {
        type(a, R.id.name, "Ravi Das");
        type(a, R.id.phone, phone);
        type(a, R.id.grievanceTitle, "Noise & dust");
        type(a, R.id.grievanceDetails, "Trucks at night?");
        // Position 4, after the four fields, submits the form.
        tap(a, 4);
    }

    @Test // 3: grievance report, stored or refused for an unknown phone
    public void grievanceReport() throws Exception {
        GrievanceReportActivity a = open(2, GrievanceReportActivity.class);
        int before = backend.grievances.size();
        fill(a, PHONE);
        waitForToast("Your Grievance Recorded Successfully");
        follow(MainActivity.class);
        // before indexes the record this submit adds, because the list only grows.
        JSONObject g = backend.grievances.get(before);
        assertEquals("Ravi Das|" + PHONE + "|Noise & dust|Trucks at night?",
                g.get("name") + "|" + g.get("phone") + "|" + g.get("title") + "|" + g.get("details"));

        // A phone the backend does not know is refused. No record is added, all four fields are
        // cleared and no screen starts.
        fill(a, "9999999999");
        waitForToast("Please enter valid details");
        assertEquals(before + 1, backend.grievances.size());
        for (int id : new int[] {R.id.name, R.id.phone, R.id.grievanceTitle, R.id.grievanceDetails}) {
            assertEquals("", text(a.getWindow().getDecorView(), id));
        }
        noNext();
    }

    @Test // 4: traffic SOS, sent as a form; a backend failure toasts
    public void trafficSos() throws Exception {
        // Set before the screen opens so its location fields fill; the wait below holds until the
        // latitude appears.
        setLocation(23.3045, 87.4182);
        TrafficSosActivity a = open(3, TrafficSosActivity.class);
        waitFor(() -> !text(a.getWindow().getDecorView(), R.id.latTextView).isEmpty());
        type(a, R.id.name, "Asha Roy");
        type(a, R.id.trafficDetails, "Jam at the bridge");
        tap(a, 4);
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        String uri = "content://media/external/images/media/7";
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        int before = backend.trafficSos.size();
        // Position 6 sends the form.
        tap(a, 6);
        waitForToast("Traffic Sos pressed successfully, wait for our call");
        follow(MainActivity.class);
        JSONObject s = backend.trafficSos.get(before);
        // Joined with | so one assertion compares all seven fields. The stored image is the URI as
        // text, and nearest_ps is chosen by the backend from the sent coordinates.
        assertEquals("Asha Roy|Jam at the bridge|" + uri + "|23.3045|87.4182|" + PHONE + "|Sonamukhi PS",
                s.get("app_user_name") + "|" + s.get("app_user_traffic_details") + "|" + s.get("app_user_traffic_image")
                        + "|" + s.get("latitude") + "|" + s.get("longitude") + "|" + s.get("app_user_phone") + "|" + s.get("nearest_ps"));

        String host = System.getProperty("stub.backend");
        // Points the app at port 1, not the backend's port, so the send fails with the failure
        // toast. finally restores the address for later tests.
        System.setProperty("stub.backend", "http://127.0.0.1:1");
        try {
            tap(a, 6);
            waitForToast("Fail to get response..");
        } finally {
            System.setProperty("stub.backend", host);
        }
        noNext();
        assertEquals(before + 1, backend.trafficSos.size());
    }

    @Test // 4: traffic SOS with coarse location alone granted does not ask for it over and over
    public void trafficSosCoarseOnly() {
        // Only coarse location is held before the screen opens. After the request is answered with
        // fine denied, the screen must not ask again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TrafficSosActivity a = open(3, TrafficSosActivity.class);
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertSame(req, shadowOf(a).getLastRequestedPermission());
    }
}
