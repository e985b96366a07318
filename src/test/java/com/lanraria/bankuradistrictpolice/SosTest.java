/*
 * Robolectric tests of the SOS flow: the disclaimer, the SOS screen showing latitude and
 * longitude, the button that posts an SOS, the confirm screen naming the nearest station, and the
 * review screen. Location comes from setLocation or from the shadow LocationManager. Each test
 * logs in with its own phone so that backend.sos, shared by all tests, can be told apart by phone.
 * sos() drives one full send and checks every stored field; the other helpers read views or the
 * newest stored SOS.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowProcess;

public class SosTest extends AppTestBase {
    /**
     * Clicks the first view whose text contains label, ignoring case, so buttons can be reached by
     * caption. It throws IndexOutOfBoundsException when nothing matches.
     */
    private static void press(Activity a, String label) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, label, View.FIND_VIEWS_WITH_TEXT);
        out.get(0).performClick();
    }

    private static String lat(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.latTextView);
    }

    private static String lon(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.lonTextView);
    }

    private static JSONObject last() {
        // The newest SOS of any user, so it only means something right after this test's own send.
        return backend.sos.get(backend.sos.size() - 1);
    }

    private static LocationManager lm() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Sets the location, starts SosActivity, presses the SOS button and follows to the confirm
     * screen. It then checks that exactly one SOS was stored with this phone and these
     * coordinates, within 1e-9. It returns the station named on the confirm screen.
     */
    private static String sos(String phone, double la, double lo) throws Exception {
        setLocation(la, lo);
        int n = backend.sos.size();
        click(start(SosActivity.class), R.id.sosImageButton);
        SosConfirmActivity c = follow(SosConfirmActivity.class);
        assertEquals(n + 1, backend.sos.size());
        assertEquals(phone, last().getString("phone"));
        assertEquals(la, last().getDouble("latitude"), 1e-9);
        assertEquals(lo, last().getDouble("longitude"), 1e-9);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), last().getString("date"));
        // The date must match today as yyyy-MM-dd, but the time is checked only by its hh:mm:ss
        // prefix, so any trailing part is allowed.
        assertTrue(last().getString("time").matches("\\d\\d:\\d\\d:\\d\\d.*"));
        assertEquals("Sos pressed successfully, wait for our call", toast());
        return text(c.getWindow().getDecorView(), R.id.psNearest);
    }

    // Home SOS -> disclaimer -> proceed with no SOS -> SOS screen with the last known location.
    @Test
    public void homeToSosScreen() {
        login("9500000001");
        setLocation(23.15, 87.25);
        MainActivity m = start(MainActivity.class);
        click(m, R.id.sosPress);
        SosDisclaimer d = follow(SosDisclaimer.class);
        // This phone has no SOS yet, so Proceed opens SosActivity. review() shows that a pending
        // SOS opens SosConfirmActivity instead.
        press(d, "Proceed");
        SosActivity s = follow(SosActivity.class);
        // The last known location from setLocation is shown as its plain decimal string.
        assertEquals("23.15", lat(s));
        assertEquals("87.25", lon(s));
    }

    // With no last known location, the SOS screen shows a fresh update.
    @Test
    public void freshUpdate() {
        login("9500000002");
        // Permission is granted and GPS is on, but there is no last known location, so the fields
        // start empty until a fix arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SosActivity s = start(SosActivity.class);
        assertEquals("", lat(s));
        shadowOf(lm()).simulateLocation(location(23.31, 87.42));
        // The update may be handled later, so the test waits for the text instead of checking at
        // once.
        waitFor(() -> lat(s).equals("23.31"));
        assertEquals("87.42", lon(s));
    }

    // SOS is stored and the confirm screen names the nearest station.
    @Test
    public void sosNamesNearestStation() throws Exception {
        login("9500000003");
        // The two points must resolve to different stations, so the station named follows the
        // coordinates sent and not the user.
        assertEquals("Bishnupur PS", sos("9500000003", 23.09, 87.30));
        assertEquals("Sonamukhi PS", sos("9500000003", 23.29, 87.40));
        // Both sends are kept; the second does not replace the first.
        assertEquals(2, backend.sos.stream().filter(j -> j.optString("phone").equals("9500000003")).count());
    }

    // Pending SOS -> confirm -> review; empty comment refused, comment stored, SOS screen again.
    @Test
    public void review() throws Exception {
        login("9500000004");
        // Leaves an unreviewed SOS for this phone, which makes Proceed open the confirm screen.
        sos("9500000004", 23.22, 87.07);
        SosDisclaimer d = start(SosDisclaimer.class);
        press(d, "Proceed");
        press(follow(SosConfirmActivity.class), "Review SOS");
        SosReviewActivity r = follow(SosReviewActivity.class);
        // Submitting with the review field empty is refused on the device: no activity starts and
        // the stored comment stays null.
        click(r, R.id.idSosClose);
        assertEquals("Please fill the field", toast());
        noNext();
        assertTrue(last().isNull("comment"));
        type(r, R.id.idEdtReview, "Came fast & helped");
        click(r, R.id.idSosClose);
        waitForToast("Review submitted successfully");
        assertEquals("Came fast & helped", last().getString("comment"));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The same disclaimer now opens SosActivity, because this phone's latest SOS has a
        // comment.
        press(d, "Proceed");
        follow(SosActivity.class);
    }

    // Back on SOS screen and disclaimer returns home; on confirm and review ends the process.
    @Test
    public void back() {
        login("9500000005");
        setLocation(23.2, 87.1);
        // Both screens are started before either is backed out of. Each back press must finish its
        // screen and start MainActivity.
        for (Activity a : new Activity[]{start(SosDisclaimer.class), start(SosActivity.class)}) {
            a.onBackPressed();
            assertTrue(a.isFinishing());
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        }
        // Going home from these two screens leaves the process alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        for (Activity a : new Activity[]{start(SosConfirmActivity.class), start(SosReviewActivity.class)}) {
            // Cleared on each pass so that wasKilled reflects only this screen's back press.
            ShadowProcess.clearKilledProcesses();
            a.onBackPressed();
            assertTrue(a.isFinishing());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        }
    }

    // No permission: the SOS screen asks, SOS with no fix asks again and sends nothing, coarse alone
    // is not asked for over and over, and a full grant reads the location.
    @Test
    public void permission() {
        login("9500000006");
        // GPS is on with a known fix but no permission is granted, so the screen must request both
        // location permissions and show no coordinates.
        shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(22.95, 87.05));
        SosActivity s = start(SosActivity.class);
        PermissionsRequest req = shadowOf(s).getLastRequestedPermission();
        assertTrue(Arrays.asList(req.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)));
        assertEquals("", lat(s));
        int n = backend.sos.size();
        // Pressing SOS without a fix sends nothing and asks for permission again.
        click(s, R.id.sosImageButton);
        assertEquals("Location not found, please try again", toast());
        // Java evaluates the first argument, the old request, before the assignment replaces req
        // with the new one. So the two must differ, and the results below answer the newer
        // request.
        assertNotSame(req, req = shadowOf(s).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        int g = PackageManager.PERMISSION_GRANTED;
        // Coarse granted and fine denied must not trigger another request, so the last request is
        // still the same object.
        s.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{g, PackageManager.PERMISSION_DENIED});
        assertSame(req, shadowOf(s).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        // After a full grant the last known GPS fix is shown, and still no SOS is stored.
        s.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{g, g});
        waitFor(() -> lat(s).equals("22.95"));
        assertEquals("87.05", lon(s));
        assertEquals(n, backend.sos.size());
    }

    // Location off on the SOS screen: asks to turn it on and reads nothing.
    @Test
    public void locationOff() {
        login("9500000007");
        setLocation(23.0, 87.0);
        // setLocation gives a fix, but both providers are then turned off. The screen must toast,
        // open the location settings and leave the fields empty.
        shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SosActivity s = start(SosActivity.class);
        assertEquals("Please turn on your location...", toast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
        assertEquals("", lat(s));
    }
}
