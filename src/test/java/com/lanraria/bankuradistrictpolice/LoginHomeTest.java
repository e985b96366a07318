/*
 * Covers login, the home screen and their exits. It checks which screen launches, how login
 * accepts or refuses input, what home loads from the backend, where each button and menu item
 * leads, and how back and logout clear the stored user. Helpers turn a view id or visible label
 * into a tap, and an expected screen class or URL into a check of the next started intent. The
 * pair tables in the tests therefore read as trigger, then target. Screen changes are checked
 * through the started-intent queue without running most of the next screens.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import backend.StubBackend;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginHomeTest extends AppTestBase {
    private static final String PHONE = "9000000001";

    /**
     * A Class means a screen started by component; anything else is taken as a URL opened with
     * ACTION_VIEW, so one pair table can mix both.
     */
    private static void opens(Object screenOrUrl) {
        Intent i = next();
        if (screenOrUrl instanceof Class) {
            assertEquals(((Class<?>) screenOrUrl).getName(), i.getComponent().getClassName());
        } else {
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals(screenOrUrl, i.getDataString());
        }
    }

    private static void tap(Activity a, Object k) {
        ArrayList<View> v = new ArrayList<>();
        // Collects views whose text matches k's string form; the list is only used when k is not
        // an Integer id, and get(0) throws if nothing matches.
        a.getWindow().getDecorView().findViewsWithText(v, k.toString(), View.FIND_VIEWS_WITH_TEXT);
        (k instanceof Integer ? a.findViewById((Integer) k) : v.get(0)).performClick();
    }

    private static void press(AlertDialog d, String label) {
        // -1 and -2 are AlertDialog.BUTTON_POSITIVE and BUTTON_NEGATIVE; both are checked, and
        // each one whose label equals the given one is clicked.
        for (int w = -1; w >= -2; w--) {
            if (label.contentEquals(d.getButton(w).getText())) {
                d.getButton(w).performClick();
            }
        }
        // Idling lets the click's dismissal and listener effects run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Menu menu(Activity a) {
        // The popup only supplies an empty Menu; the activity inflates its own options into it, so
        // items can be looked up by id without showing a menu.
        Menu m = new PopupMenu(a, null).getMenu();
        a.onCreateOptionsMenu(m);
        return m;
    }

    private static void loggedOut(MainActivity a) {
        // The whole preference file must be empty; afterwards login must have been started and
        // home must be finishing.
        assertTrue(app().getSharedPreferences("user_details", Context.MODE_PRIVATE).getAll().isEmpty());
        opens(LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    private static MainActivity home() {
        login(PHONE);
        // The unrelated key x lets loggedOut tell a full clear of the file from the removal of
        // only the phone.
        app().getSharedPreferences("user_details", Context.MODE_PRIVATE).edit().putString("x", "y").commit();
        return start(MainActivity.class);
    }

    private static int pageAfter(MainActivity a, long ms) {
        // Advances virtual time by ms and returns the first visible slider child, or -1 if none is
        // visible; the calls add up, so each ms counts from the previous call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (int i = 0; i < a.slider.getChildCount(); i++) {
            if (a.slider.getChildAt(i).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    // Launcher is login; a stored phone opens home at once.
    @Test
    public void startsAtLoginOrHome() {
        assertEquals(LoginActivity.class.getName(), app().getPackageManager()
                .getLaunchIntentForPackage(app().getPackageName()).getComponent().getClassName());
        start(LoginActivity.class);
        // With no stored phone, login starts nothing.
        noNext();
        login(PHONE);
        LoginActivity l = start(LoginActivity.class);
        opens(MainActivity.class);
        // With a phone stored, login forwards to home and finishes.
        assertTrue(l.isFinishing());
    }

    // The right password logs in, stores the phone; the link opens signup.
    @Test
    public void loginOpensHome() {
        LoginActivity l = start(LoginActivity.class);
        click(l, R.id.signupText);
        opens(SignupActivity.class);
        type(l, R.id.phone, PHONE);
        type(l, R.id.password, "secret");
        click(l, R.id.loginButton);
        follow(MainActivity.class);
        assertEquals(PHONE, storedPhone());
        assertTrue(l.isFinishing());
    }

    // A wrong password or an empty field keeps the user on login.
    @Test
    public void loginRefused() {
        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.password, "secret");
        click(l, R.id.loginButton);
        // Read without waiting, because the empty-field check happens before any backend call.
        assertEquals("Please fill all the fields", toast());
        type(l, R.id.phone, PHONE);
        type(l, R.id.password, "");
        click(l, R.id.loginButton);
        assertEquals("Please fill all the fields", toast());
        type(l, R.id.password, "Secret");
        click(l, R.id.loginButton);
        // A password with the wrong case is only refused after a backend round trip, so its toast
        // is awaited.
        waitForToast("Invalid phone no or password");
        // Exactly three toasts, one per attempt, show that nothing else was shown.
        assertEquals(3, ShadowToast.shownToastCount());
        noNext();
        assertNull(storedPhone());
        assertFalse(l.isFinishing());
    }

    // Slider pages (auto paging), marquee title and SP image from the backend.
    @Test
    public void homeShowsBackendContent() throws Exception {
        MainActivity a = home();
        JSONArray sl = backend.data.getJSONArray("sliders"), notes = backend.data.getJSONArray("notifications");
        // The marquee is expected to show the title of the last notification in the array.
        String last = notes.getJSONObject(notes.length() - 1).getString("user_notification_title");
        // One wait covers the slider page count, the marquee text and the small SP image, all of
        // which load asynchronously.
        waitFor(() -> a.slider.getChildCount() == sl.length() && last.equals(a.marqueeText.getText().toString())
                && a.smallImageView.getDrawable() != null);
        for (int i = 0; i < sl.length(); i++) {
            ImageView img = a.slider.getChildAt(i).findViewById(R.id.myimage);
            waitFor(() -> img.getDrawable() != null);
        }
        assertEquals(0, pageAfter(a, 0));
        // Page 0 shows at the start, page 1 after 3.1 s of virtual time and page 2 after 3 s more;
        // the test thus expects one step about every three seconds, with 100 ms of slack on the
        // first step.
        assertEquals(1, pageAfter(a, 3100));
        assertEquals(2, pageAfter(a, 3000));
    }

    // Each home button, menu item and social button starts its screen or intent.
    @Test
    public void homeButtonsAndMenu() {
        MainActivity a = home();
        // Pairs of trigger and target: an Integer trigger is a view id and a String trigger a
        // visible label; a Class target is a screen and a String target a URL.
        Object[] b = {R.id.marqueeText, UserNotificationsActivity.class, R.id.distMap, DistrictMapView.class,
                R.id.spdetailMsg, SPMsgActivity.class, R.id.userNotification, UserNotificationsActivity.class,
                R.id.orgChart, OrgChartView.class, R.id.psContact, PsContactActivity.class,
                R.id.emergencyContact, EmergencyContactActivity.class, R.id.goodWork, AllGoodWorkActivity.class,
                R.id.whatsappHelp, WhatsappHelp.class, R.id.allPoliceStation, PSMap.class,
                R.id.reportLostMobile, "https://portal.northvale.example/portalweb",
                R.id.reportCyberCrime, "https://district.northvale.example/tourist-places/",
                "Facebook", "https://www.facebook.com/northvaleconstabulary",
                "Twitter", "https://twitter.com/northvale_office"};
        for (int i = 0; i < b.length; i += 2) {
            tap(a, b[i]);
            opens(b[i + 1]);
        }
        // Email is handled apart because it sends ACTION_SEND, with the address as the first
        // EXTRA_EMAIL entry, instead of a view intent.
        tap(a, "Email");
        Intent mail = next();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("office@northvale.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Menu m = menu(a);
        Object[] items = {R.id.chngpass, ChangePasswordActivity.class, R.id.spmsg, SPMsgActivity.class,
                R.id.privacy, "https://sos.northvale.example/privacy_policy.html",
                R.id.contact, ContactUsActivity.class, R.id.usermsg, UserNotificationsActivity.class};
        for (int i = 0; i < items.length; i += 2) {
            // Each item must report itself handled by returning true, as well as starting its
            // target.
            assertTrue(a.onOptionsItemSelected(m.findItem((Integer) items[i])));
            opens(items[i + 1]);
        }
        click(a, R.id.sosPress);
        opens(SosDisclaimer.class);
    }

    // Back asks; CANCEL stays, YES logs out to login; so does menu logout.
    @Test
    public void backAsksBeforeExit() {
        MainActivity a = home();
        a.onBackPressed();
        AlertDialog d = dialog();
        assertEquals("Would you like to exit?", shadowOf(d).getMessage().toString());
        // CANCEL must only close the dialog: home not finishing, the phone still stored, nothing
        // started.
        press(d, "CANCEL");
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        assertEquals(PHONE, storedPhone());
        noNext();
        a.onBackPressed();
        press(dialog(), "YES");
        loggedOut(a);
        // A fresh home, because the previous one is finishing and the preferences were cleared.
        a = home();
        assertTrue(a.onOptionsItemSelected(menu(a).findItem(R.id.logout)));
        loggedOut(a);
    }

    // Backend down: login and home show failure toasts.
    @Test
    public void backendDownShowsFailure() {
        // Starting and then stopping a backend yields a port with nothing listening, so calls fail
        // while the shared backend keeps running.
        StubBackend dead = StubBackend.start(0);
        dead.stop();
        // Saved so that finally can point later tests back at the live backend.
        String live = System.getProperty("stub.backend");
        System.setProperty("stub.backend", "http://127.0.0.1:" + dead.port());
        try {
            LoginActivity l = start(LoginActivity.class);
            type(l, R.id.phone, PHONE);
            type(l, R.id.password, "secret");
            click(l, R.id.loginButton);
            waitFor(() -> toast() != null);
            noNext();
            MainActivity a = home();
            // Four toasts: one from the login attempt and three from home's loads.
            waitFor(() -> ShadowToast.shownToastCount() == 4);
            ArrayList<String> seen = new ArrayList<>();
            for (Toast t : shadowOf(a.getApplication()).getShownToasts()) {
                // The regex keeps the text from "Fail" through the first "Details" or "login" and
                // drops the rest, so "Failed to login: refused" becomes "Failed to login".
                seen.add(ReflectionHelpers.<String>getField(shadowOf(t), "text").replaceAll("(Fail.*?(Details|login)).*", "$1"));
            }
            // Sorted because the home requests fail in no fixed order; a space sorts before "e",
            // so both "Fail to get" entries come before "Failed to login".
            seen.sort(null);
            assertEquals("[Fail to get Details, Fail to get Details, Fail to get User Notification Details, Failed to login]",
                    seen.toString());
        } finally {
            System.setProperty("stub.backend", live);
        }
    }
}
