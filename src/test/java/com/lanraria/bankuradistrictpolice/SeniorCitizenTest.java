/*
 * Tests the senior citizen helpline. An SOS press must pick the nearest police station from the
 * device location, open a confirm screen naming it, send one push through the backend and store
 * one press record. Other tests cover the launcher entry, the failure paths for a missing station,
 * location or SMS permission, and back navigation. The station entries are reached through m.c()
 * with k paths, and pushes are seen in backend.fcmMessages. reset runs before and after every
 * test, so each test starts with the same station entry, location, permissions and an empty push
 * list.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;

import d.d.b.s.u.k;
import d.d.b.s.u.m;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SeniorCitizenTest extends AppTestBase {
    /**
     * PS is the path of the station that reset's location selects; TOKEN is the address its push
     * must carry.
     */
    static final String PS = "psusers/+915550100001", TOKEN = "cStubPs915550100001:APA91bStubTokenForStation915550100001";
    /**
     * Expected text of both the push body and the stored location field, built from the phone that
     * open() logs in and the coordinates set in reset.
     */
    static final String SOS = "I'm in trouble, my contact number is 9000000001and my current location coordinate 23.0749, 87.3165";

    @Before
    @After
    public void reset() {
        // PS gets a map holding only fcmToken, and the second station's scsospressed path gets
        // null, so every test starts with no press records there.
        m.c().f(new k(PS), Map.of("fcmToken", TOKEN));
        m.c().f(new k("psusers/5550100002/scsospressed"), null);
        setLocation(23.0749, 87.3165);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // The backend's recorded pushes are cleared, so push counts start at zero in each test.
        backend.fcmMessages.clear();
    }

    static Object db(String p) {
        return m.c().e(new k(p)).getValue();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> records(String ps) {
        Object v = db(ps + "/scsospressed");
        // No value means no records; otherwise each record id maps to that record's fields.
        return v == null ? Map.of() : (Map<String, Map<String, Object>>) v;
    }

    /** As its launcher entry starts it, logged in: the intent carries no phone. */
    static SeniorCitizenHelplineActivity open() {
        login("9000000001");
        // Built as the launcher builds it, with no phone extra, so the phone must come from the
        // stored login.
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SeniorCitizenHelplineActivity.class), SeniorCitizenHelplineActivity.class);
    }

    static String tx(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String confirmed() {
        // Opens the next started screen, failing unless it is the confirm screen, and returns the
        // station name it shows.
        return tx(follow(SeniorCitizenHelplineConfirmActivity.class), R.id.psNearest);
    }

    @Test // 1: launcher entry opens the screen, which shows the device location
    public void launch() {
        // A different fix from reset's, so the shown coordinates prove they come from the device.
        setLocation(23.2041, 87.5307);
        PackageManager pm = app().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo ri = null;
        // Scans the package's launcher entries for the helpline activity, so the test fails if
        // that activity is not a launcher entry.
        for (ResolveInfo r : pm.queryIntentActivities(main, 0)) {
            if (r.activityInfo.name.equals(SeniorCitizenHelplineActivity.class.getName())) {
                ri = r;
            }
        }
        assertNotNull(ri);
        assertEquals("Senior Citizen Helpline", ri.loadLabel(pm).toString());
        SeniorCitizenHelplineActivity a = start(main.setClassName(ri.activityInfo.packageName, ri.activityInfo.name),
                SeniorCitizenHelplineActivity.class);
        assertEquals("23.2041", tx(a, R.id.latTextView));
        assertEquals("87.5307", tx(a, R.id.lonTextView));
    }

    @Test // 2: SOS near Bishnupur PS: one confirm screen, one push to its token, one record at the press; two presses in order
    public void sos() throws Exception {
        SeniorCitizenHelplineActivity a = open();
        // Rounds now down to the whole second and adds one, so 12:00:00.400 gives 12:00:01.000;
        // after waiting for that instant, the record time, which is stored only to the second,
        // still parses to at least pressed.
        long pressed = System.currentTimeMillis() / 1000 * 1000 + 1000;
        waitFor(() -> System.currentTimeMillis() >= pressed);
        click(a, R.id.sosImageButton);
        assertEquals("Bishnupur PS", confirmed());
        // confirmed consumed the only start, so no second screen may follow.
        noNext();
        // The push and the record arrive asynchronously, so both are awaited together.
        waitFor(() -> backend.fcmMessages.size() == 1 && records(PS).size() == 1);
        JSONObject push = backend.fcmMessages.get(0);
        assertEquals(TOKEN, push.getString("to"));
        assertEquals("Senior Citizen Sos Message", push.getJSONObject("notification").getString("title"));
        assertEquals(SOS, push.getJSONObject("notification").getString("body"));
        String key1 = records(PS).keySet().iterator().next();
        assertEquals(20, key1.length());
        Map<String, Object> r = records(PS).get(key1);
        // Six fields: phone, message, latitude, longitude, date-time and status.
        assertEquals(6, r.size());
        assertEquals("9000000001", r.get("sospresseduserphone"));
        assertEquals(SOS, r.get("sospresseduserlocation"));
        assertEquals("23.0749", r.get("latitude"));
        assertEquals("87.3165", r.get("longitude"));
        // The date-time reads like dd.MM.yyyy at HH:mm:ss followed by a zone name; the value
        // itself is the failure message.
        assertTrue((String) r.get("currentdatetime"), ((String) r.get("currentdatetime")).matches("\\d\\d\\.\\d\\d\\.\\d{4} at \\d\\d:\\d\\d:\\d\\d .+"));
        assertTrue(new SimpleDateFormat("dd.MM.yyyy 'at' HH:mm:ss z").parse((String) r.get("currentdatetime")).getTime() >= pressed);
        assertEquals("Open", r.get("sosstatus"));
        click(a, R.id.sosImageButton);
        waitFor(() -> backend.fcmMessages.size() == 2 && records(PS).size() == 2);
        List<String> keys = new ArrayList<>(records(PS).keySet());
        assertEquals(key1, keys.get(0));
        // The second key is also 20 characters and sorts after the first, so the keys follow press
        // order.
        assertTrue(keys.get(1).length() == 20 && keys.get(1).compareTo(key1) > 0);
    }

    @Test // 2: the nearest of three close stations is chosen, with its own phone and token
    public void nearest() throws Exception {
        // Of three close stations, this fix lies nearest one other than PS; the test expects that
        // station's name, its path and its own token.
        setLocation(23.2276, 87.0612);
        click(open(), R.id.sosImageButton);
        assertEquals("Women PS Bankura", confirmed());
        waitFor(() -> backend.fcmMessages.size() == 1 && records("psusers/5550100002").size() == 1);
        // The push must go to the token stored at that station's path, not to TOKEN.
        assertEquals(db("psusers/5550100002/fcmToken"), backend.fcmMessages.get(0).getString("to"));
        assertTrue(records(PS).isEmpty());
    }

    @Test // 3: no entry for the station: retry toast, nothing written or sent
    public void missingStation() {
        // PS gets null, so the press finds no entry for the station.
        m.c().f(new k(PS), null);
        SeniorCitizenHelplineActivity a = open();
        click(a, R.id.sosImageButton);
        waitForToast("Sorry,try again");
        // The failed press must leave PS without any value.
        assertNull(db(PS));
        // Called mid-test to restore the entry and clear pushes, after which the same screen
        // succeeds.
        reset();
        click(a, R.id.sosImageButton);
        waitFor(() -> !backend.fcmMessages.isEmpty() && records(PS).size() == 1);
        // Exactly one push, from the second press.
        assertEquals(1, backend.fcmMessages.size());
    }

    @Test // no fix yet: SOS asks for the location again and sends nothing; coarse alone is not asked for over and over
    public void noLocation() {
        // Only coarse location remains granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SeniorCitizenHelplineActivity a = open();
        click(a, R.id.sosImageButton);
        // Read without waiting, because with no fix the refusal toast comes straight from the
        // press.
        assertEquals("Location not found, please try again", toast());
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        int g = PackageManager.PERMISSION_GRANTED;
        // A reply with fine location denied must not raise a new request, so the last request must
        // still be the same object.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {g, PackageManager.PERMISSION_DENIED});
        assertSame(req, shadowOf(a).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With both granted, the screen is expected to fetch the fix and show it.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {g, g});
        waitFor(() -> tx(a, R.id.latTextView).equals("23.0749"));
        click(a, R.id.sosImageButton);
        assertEquals("Bishnupur PS", confirmed());
        waitFor(() -> backend.fcmMessages.size() == 1 && records(PS).size() == 1);
    }

    @Test // SOS without SEND_SMS: asks for it, says so, still alerts and opens the confirm screen once
    public void noSmsPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS);
        SeniorCitizenHelplineActivity a = open();
        click(a, R.id.sosImageButton);
        assertEquals("SMS Failed to Send, Please try again", toast());
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // Request code 99, with SEND_SMS as the only permission asked for.
        assertEquals(99, req.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.SEND_SMS}, req.requestedPermissions);
        // The SOS still goes through: the confirm screen, the push and the record all follow.
        assertEquals("Bishnupur PS", confirmed());
        // One more started intent is consumed after the confirm screen, and nothing else may start
        // after it.
        next();
        noNext();
        waitFor(() -> backend.fcmMessages.size() == 1 && records(PS).size() == 1);
    }

    @Test // 4: Back on the confirm screen asks first; Back on the helpline screen goes home
    public void back() {
        // The confirm screen is started directly, with the station name under message_key.
        SeniorCitizenHelplineConfirmActivity c = start(new Intent(app(), SeniorCitizenHelplineConfirmActivity.class)
                .putExtra("message_key", "Bishnupur PS"), SeniorCitizenHelplineConfirmActivity.class);
        c.onBackPressed();
        assertEquals("Would you like to exit?", shadowOf(dialog()).getMessage().toString());
        button("CANCEL").performClick();
        // Idling lets the click's dismissal run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog().isShowing());
        assertFalse(c.isFinishing());
        c.onBackPressed();
        button("YES").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.isFinishing());
        SeniorCitizenHelplineActivity a = open();
        a.onBackPressed();
        // Back on the helpline screen must start home and finish the helpline screen.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    static Button button(String label) {
        // Only the positive and negative buttons are searched; a label on neither throws an
        // AssertionError that names it.
        for (int w : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Button b = dialog().getButton(w);
            if (label.equals(b.getText().toString())) {
                return b;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
