/*
 * Shared base for the Robolectric screen tests. Each test class gets one StubBackend on a free
 * port, whose address goes into the stub.backend system property, and the backend is stopped after
 * the class. Tests start activities, type into and click views by id, and then read what the app
 * did from Robolectric's records of started intents, toasts and alert dialogs. Backend calls
 * finish on other threads, so every check of their outcome goes through waitFor. waitFor keeps
 * draining the main looper until the condition holds or ten seconds pass.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.StubBackend;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the screens against a stub backend of their own, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so every test in a class shares one instance and its data; a test that stops it must
     * start a new one and publish its port again.
     */
    public static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        // Port 0 lets the system choose a free port, which is read back through port().
        backend = StubBackend.start(0);
        System.setProperty("stub.backend", "http://127.0.0.1:" + backend.port());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the request threads work and the main looper run until the condition holds. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is in wall-clock time because the request threads run in real time, while
        // the looper below runs in Robolectric's virtual time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each pass advances the main looper by 50 ms of virtual time, so posted callbacks and
            // delayed runnables fire before the condition is checked; a condition that is already
            // true returns after one pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            // fail throws, so a timeout ends the loop as a test failure.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // A short real sleep gives the worker threads time to deliver their results into
                // the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void login(String phone) {
        // commit writes synchronously, so the phone is stored before the next screen starts.
        app().getSharedPreferences("user_details", Context.MODE_PRIVATE).edit().putString("user_login_phone", phone).commit();
    }

    public static String storedPhone() {
        // Null when no phone is stored.
        return app().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("user_login_phone", null);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start and resume and makes the activity visible, so its views can be
        // found.
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T start(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen or intent the app starts, waiting for it. */
    public static Intent next() {
        // peek leaves the intent queued and the get below removes it, so each call returns each
        // started intent once, in start order.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app started next, checking it is the one expected. */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = next();
        // A null component means an implicit intent such as a dial or view intent, which never
        // counts as the expected screen.
        if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            fail("started " + intent + ", not " + screen.getSimpleName());
        }
        // The screen is built from the very intent the app sent, so its extras reach it.
        return start(intent, screen);
    }

    public static void noNext() {
        // Idles without waiting, so it only sees starts already posted; a start that follows a
        // later background reply is not caught.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            fail("started " + intent);
        }
    }

    public static String toast() {
        // Text of the most recent toast, or null until one is shown.
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    public static AlertDialog dialog() {
        // The most recently shown alert dialog, or null if there is none.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Location permission held, GPS on, and the device's last known fix. */
    public static void setLocation(double latitude, double longitude) {
        // Both location permissions are granted and GPS is enabled before the last fix is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(latitude, longitude));
    }

    public static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is timestamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
