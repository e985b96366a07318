/*
 * Checks the list screens against the backend data: stations, emergency contacts, good work and
 * notifications. Each screen must show one row per array entry in backend.data, with that entry's
 * fields, and tapping a row must dial, search the map or open a detail screen. Expectations are
 * read from the same JSON the backend serves, so they follow its content. One test edits
 * backend.data and restores it. Another stops the backend and starts a fresh one, so later tests
 * in the class still have one.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.StubBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class ListsTest extends AppTestBase {
    @Before
    public void logIn() {
        // Runs before each test, so every screen sees a stored phone.
        login("9000000001");
    }

    private static ViewGroup list(Activity a) {
        // The rows sit in the first child of the view with id recyclerView, not in that view
        // itself.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /** The list's rows, once it shows one per entry of the data file's array. */
    private static ViewGroup rows(Activity a, String key) throws Exception {
        // The expected row count comes from the served array: for three entries the wait ends once
        // three rows exist, and an empty array returns at once.
        int n = backend.data.getJSONArray(key).length();
        waitFor(() -> list(a).getChildCount() == n);
        return list(a);
    }

    private static void dials(String number) {
        Intent i = next();
        // A row must start a dial intent rather than place a call, with the number as a tel: URI,
        // so number N gives tel:N.
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:" + number, i.getDataString());
    }

    // Station names and numbers; a row dials it, its icon searches the map for it.
    @Test
    public void stations() throws Exception {
        PsContactActivity a = start(PsContactActivity.class);
        ViewGroup rows = rows(a, "stations");
        JSONArray st = backend.data.getJSONArray("stations");
        for (int i = 0; i < st.length(); i++) {
            JSONObject s = st.getJSONObject(i);
            View row = rows.getChildAt(i);
            assertEquals(s.getString("ps_name"), text(row, R.id.psName));
            assertEquals(s.getString("ps_contact"), text(row, R.id.psPhone));
            // The card is the dial target, and the location icon is a separate target for the map.
            row.findViewById(R.id.recCard).performClick();
            dials(s.getString("ps_contact"));
            row.findViewById(R.id.pslocationIcon).performClick();
            // The map search carries the entry's latitude and longitude joined by a comma in the
            // query parameter, so 23.1 and 87.2 give query=23.1,87.2.
            Intent map = next();
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            Uri d = map.getData();
            assertEquals("www.google.com", d.getHost());
            assertEquals("/maps/search/", d.getPath());
            assertEquals(s.getString("ps_latitude") + "," + s.getString("ps_longitude"), d.getQueryParameter("query"));
        }
    }

    // Emergency contacts' names and designations; a row dials the contact.
    @Test
    public void emergency() throws Exception {
        EmergencyContactActivity a = start(EmergencyContactActivity.class);
        ViewGroup rows = rows(a, "important_contacts");
        JSONArray c = backend.data.getJSONArray("important_contacts");
        for (int i = 0; i < c.length(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(c.getJSONObject(i).getString("important_contact_name"), text(row, R.id.impcontactsName));
            assertEquals(c.getJSONObject(i).getString("important_contact_desig"), text(row, R.id.impcontactDesig));
            row.performClick();
            dials(c.getJSONObject(i).getString("important_contact_contact"));
        }
    }

    // Good work list; a card opens its detail with the same three and its image.
    @Test
    public void goodWork() throws Exception {
        AllGoodWorkActivity a = start(AllGoodWorkActivity.class);
        ViewGroup rows = rows(a, "good_works");
        JSONArray g = backend.data.getJSONArray("good_works");
        for (int i = 0; i < g.length(); i++) {
            JSONObject w = g.getJSONObject(i);
            View row = rows.getChildAt(i);
            // Title, time and details are read once so that both the card and the detail screen
            // are compared with them.
            String[] want = {w.getString("good_work_title"), w.getString("good_work_time"), w.getString("good_work_details")};
            assertEquals(want[0], text(row, R.id.msgTitle));
            assertEquals(want[1], text(row, R.id.msgTime));
            assertEquals(want[2], text(row, R.id.msgDesc));
            row.performClick();
            // follow fails unless the card started exactly the detail screen, and it opens that
            // screen with the card's own intent and extras.
            GoodWorkDetailActivity d = follow(GoodWorkDetailActivity.class);
            assertEquals(want[0], text(d, R.id.msgTitle));
            assertEquals(want[1], text(d, R.id.msgTime));
            assertEquals(want[2], text(d, R.id.msgDesc));
            ImageView img = d.findViewById(R.id.recImage);
            // The image loads asynchronously, so the check only asks that some drawable arrives
            // before the timeout.
            waitFor(() -> img.getDrawable() != null);
        }
    }

    // An id the backend doesn't know (sent encoded, so "&" can't smuggle a known id) loads nothing.
    @Test
    public void unknownGoodWork() {
        // Key is the extra handed to the detail screen; the test expects the whole value,
        // ampersand included, to be treated as one id the backend does not know.
        Intent i = new Intent(app(), GoodWorkDetailActivity.class).putExtra("Key", "1&id=1");
        GoodWorkDetailActivity d = start(i, GoodWorkDetailActivity.class);
        waitForToast("Please scan valid Toto QR");
        // No image may be set once the failure toast is up.
        assertNull(((ImageView) d.findViewById(R.id.recImage)).getDrawable());
    }

    // Notifications open from home's button, marquee and menu; a card opens its detail.
    @Test
    public void notifications() throws Exception {
        MainActivity m = start(MainActivity.class);
        // Each of the three entry points must start the notifications screen; all three are
        // opened, but only the last is checked further.
        click(m, R.id.userNotification);
        follow(UserNotificationsActivity.class);
        click(m, R.id.marqueeText);
        follow(UserNotificationsActivity.class);
        // clickMenuItem goes through the activity's options-menu handling, as a tap on the item
        // would.
        shadowOf(m).clickMenuItem(R.id.usermsg);
        UserNotificationsActivity a = follow(UserNotificationsActivity.class);
        ViewGroup rows = rows(a, "notifications");
        JSONArray n = backend.data.getJSONArray("notifications");
        for (int i = 0; i < n.length(); i++) {
            JSONObject o = n.getJSONObject(i);
            View row = rows.getChildAt(i);
            String[] want = {o.getString("user_notification_title"), o.getString("user_notification_time"),
                    o.getString("user_notification_details")};
            assertEquals(want[0], text(row, R.id.msgTitle));
            assertEquals(want[1], text(row, R.id.msgTime));
            assertEquals(want[2], text(row, R.id.msgDesc));
            row.performClick();
            View d = follow(UserNotificationsDetail.class).getWindow().getDecorView();
            assertEquals(want[0], text(d, R.id.msgTitle));
            assertEquals(want[1], text(d, R.id.msgTime));
            assertEquals(want[2], text(d, R.id.msgDesc));
        }
    }

    // The SP message page, its image the large one (the small one can't load).
    @Test
    public void spMessage() throws Exception {
        JSONObject sp = backend.data.getJSONArray("sp_msg").getJSONObject(0);
        // backend.data is shared across the class, so the original value is saved and put back in
        // finally, even when an assertion fails.
        String small = sp.getString("sp_small_img");
        // With the small image unreachable, only the large one can load, so a drawable that shows
        // proves the large image is used.
        sp.put("sp_small_img", "https://images.example/none");
        try {
            SPMsgActivity a = start(SPMsgActivity.class);
            waitFor(() -> a.imageView.getDrawable() != null);
            assertEquals(sp.getString("sp_name"), text(a, R.id.spName));
            assertEquals(sp.getString("sp_desig"), text(a, R.id.spDesig));
            assertEquals(sp.getString("sp_msg"), text(a, R.id.spMsg));
        } finally {
            sp.put("sp_small_img", small);
        }
    }

    private static String text(Activity a, int id) {
        // Searches the whole window rather than only the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    private static void fails(Class<? extends Activity> screen, String prefix) {
        Activity a = start(screen);
        // Matches on the prefix, so any error detail appended to the toast does not matter; after
        // the toast, no row may have been added.
        waitFor(() -> toast() != null && toast().startsWith(prefix));
        assertEquals(0, list(a).getChildCount());
    }

    // With the backend stopped, each list toasts its failure.
    @Test
    public void backendDown() {
        // Stopped up front, so each of the four screens meets the same unreachable backend.
        backend.stop();
        try {
            fails(PsContactActivity.class, "Fail to get Contact Details");
            fails(EmergencyContactActivity.class, "Fail to get Important Contact Details");
            fails(AllGoodWorkActivity.class, "Fail to get Good Work Details");
            fails(UserNotificationsActivity.class, "Fail to get User Notification Details");
        } finally {
            // Restarted on a new free port and published again, because the class's remaining
            // tests and its @AfterClass stop use this field.
            backend = StubBackend.start(0);
            System.setProperty("stub.backend", "http://127.0.0.1:" + backend.port());
        }
    }
}
