/*
 * Robolectric tests of the signup screen, reached from the login screen's signup link. Each test
 * fills the four fields in a fixed order through fill, then checks the toast, the backend's user
 * map and which activity started next. backend is static, so users added here outlive a single
 * test, and each test uses its own phone number.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignupTest extends AppTestBase {
    /**
     * The order matters: fill types its arguments into these ids by position, so the values go
     * name, phone, address, password.
     */
    private static final int[] FIELDS = {R.id.name, R.id.phone, R.id.address, R.id.password};

    private static SignupActivity open() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.signupText);
        return follow(SignupActivity.class);
    }

    /**
     * Expects at least four values. Fewer throws ArrayIndexOutOfBoundsException before the button
     * is clicked, and any extras are ignored.
     */
    private static void fill(SignupActivity s, String... v) {
        for (int i = 0; i < 4; i++) {
            type(s, FIELDS[i], v[i]);
        }
        click(s, R.id.signupButton);
    }

    private static void idle() {
        // Gives background work from the last click half a second of wall time. The condition
        // handed to waitFor turns true only once 500 ms have passed.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    // Signup with a push token, then the new user logs in.
    @Test
    public void signsUpAndLogsIn() throws Exception {
        SignupActivity s = open();
        // The ampersand and the spaces must survive form encoding. The address is checked
        // unchanged in the stored user below.
        fill(s, "Ravi Das", "9111111111", "2 Lake Road & Co", "pw 1");
        waitForToast("Signup Successfully");
        String token = FirebaseMessaging.getInstance(d.d.b.i_2.c()).a();
        // The token the app holds now must be the one stored with the new user, so signup sent it
        // by value.
        assertTrue(token.contains(":APA91b"));
        assertEquals(token, backend.users.get("9111111111").getString("mobile_token"));
        assertEquals("2 Lake Road & Co", backend.users.get("9111111111").getString("address"));
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.phone, "9111111111");
        type(login, R.id.password, "pw 1");
        click(login, R.id.loginButton);
        // A successful login lands on MainActivity and keeps the phone that was used.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("9111111111", storedPhone());
        // No request path or query may carry the password, so login has to send it in the body and
        // not in the URL.
        assertTrue(backend.uris.stream().noneMatch(u -> u.contains("password=")));
    }

    // A phone already registered is refused and the form emptied.
    @Test
    public void samePhoneAgain() throws Exception {
        SignupActivity s = open();
        fill(s, "Mina", "9222222222", "Road 1", "a");
        waitForToast("Signup Successfully");
        // Consumes the login screen started by the first signup, so the noNext at the end sees
        // only what the second attempt did.
        next();
        fill(s, "Other", "9222222222", "Road 2", "b");
        waitForToast("Phone no is already registered");
        for (int id : FIELDS) {
            assertEquals("", text(s.getWindow().getDecorView(), id));
        }
        // The first user's record is kept; the second name does not overwrite it.
        assertEquals("Mina", backend.users.get("9222222222").getString("name"));
        noNext();
    }

    // Any empty field is refused before anything is sent.
    @Test
    public void emptyField() {
        SignupActivity s = open();
        int users = backend.users.size();
        for (int i = 0; i < 4; i++) {
            String[] v = {"Name", "9333333333", "Addr", "pw"};
            // Blanks one field per pass, for i from 0 to 3, while the other three stay filled.
            v[i] = "";
            // The message is the same on every pass, so clearing the shown toasts makes toast()
            // prove this pass raised it again.
            ShadowToast.reset();
            fill(s, v);
            assertEquals("Please fill all the fields", toast());
        }
        idle();
        // Validation stops the flow before a push token is fetched, so mobileToken stays null even
        // after the wait.
        assertNull(s.mobileToken);
        assertEquals(users, backend.users.size());
        noNext();
    }

    // Permission held, both providers off: asks to turn location on; otherwise not.
    @Test
    public void asksForLocation() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With both providers off but no location permission held, starting the screen must not
        // send the user to settings.
        start(SignupActivity.class);
        noNext();
        // Once both location permissions are held, the same provider state leads to the toast and
        // an intent to the location settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        start(SignupActivity.class);
        assertEquals("Please turn on your location...", toast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
        // Cleared so that the last noNext sees only what the third start did.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // One enabled provider is enough to skip the prompt.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        start(SignupActivity.class);
        noNext();
    }
}
