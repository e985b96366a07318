/*
 * Drives the account and map screens through Robolectric with helpers from AppTestBase. home logs
 * a phone in and opens MainActivity; the change-password tests preload that phone's password in
 * the test backend and fill the three fields by id. Map tests send touch events to pinch and check
 * the view's scale after each step, then close with Up. The privacy test checks the outgoing view
 * intent.
 */
package com.lanraria.bankuradistrictpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

public class AccountMapsTest extends AppTestBase {
    /**
     * Field ids in the order submit fills them: old, new, retyped.
     */
    static final int[] PW = {R.id.oldPassword, R.id.newPassword, R.id.retypePassword};

    static MainActivity home(String phone) {
        login(phone);
        return start(MainActivity.class);
    }

    /**
     * The first child of the content view is the layout's root, whose children the tests click by
     * index.
     */
    static ViewGroup page(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    static ChangePasswordActivity chpass(String phone) throws Exception {
        // Gives the phone the known password "old-pw" in the test backend, so both tests start
        // from the same account.
        backend.users.put(phone, new JSONObject().put("password", "old-pw"));
        shadowOf(home(phone)).clickMenuItem(R.id.chngpass);
        return follow(ChangePasswordActivity.class);
    }

    static void submit(ChangePasswordActivity a, String... pw) {
        for (int i = 0; i < 3; i++) {
            type(a, PW[i], pw[i]);
        }
        // Clicks the root's child at index 3, which this test relies on being the submit control.
        page(a).getChildAt(3).performClick();
    }

    /**
     * Builds one touch event with a pointer per x value, ids 0 to n-1, all at y = 500, so the span
     * between two pointers is their x distance.
     */
    static void ev(Activity a, int action, float... xs) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xs[i];
            pc[i].y = 500;
        }
        long t = SystemClock.uptimeMillis();
        a.onTouchEvent(MotionEvent.obtain(t, t, action, xs.length, pp, pc, 0, 0, 1, 1, 0, 0, 0x1002, 0));
    }

    // Two fingers spread (f > 1) or pinch (f < 1) so the span changes by factor f.
    static void pinch(Activity a, float f) {
        // The scale is expected from span s + 40 to span e, so e/(s + 40) = f. For f = 2: s = 400,
        // e = 880, 880/440 = 2. For f = 0.5: s = 800, e = 420, 420/840 = 0.5. Starting at 400/f
        // when pinching keeps the end span at 400 + 40f, so the fingers never meet, even for f =
        // 0.01 (s = 40000, e = 400.4).
        float s = (f < 1 ? 400 / f : 400), e = (s + 40) * f;
        ev(a, MotionEvent.ACTION_DOWN, 0);
        // The index shift marks the second pointer, index 1, as the one going down and later up.
        ev(a, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, s);
        ev(a, MotionEvent.ACTION_MOVE, 0, s + 40);
        ev(a, MotionEvent.ACTION_MOVE, 0, e);
        ev(a, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, e);
        ev(a, MotionEvent.ACTION_UP, 0);
    }

    // The image shows, pinch zoom scales it and stops at 10x and 0.1x, Up closes the screen.
    static void map(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(((ImageView) v).getDrawable());
        // Each pair is {pinch factor, expected scale}, and the scale builds on itself: 2 → 2; 2·10
        // = 20, held at 10; 10·0.5 = 5; 5·0.01 = 0.05, held at 0.1; 0.1·2 = 0.2.
        float[][] steps = {{2, 2}, {10, 10}, {0.5f, 5}, {0.01f, 0.1f}, {2, 0.2f}};
        for (float[] s : steps) {
            pinch(a, s[0]);
            assertEquals(s[1], v.getScaleX(), 1e-3);
            assertEquals(s[1], v.getScaleY(), 1e-3);
        }
        up(a);
    }

    static void up(Activity a) {
        // Up only passes if the screen is finishing right after the click.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test // 1: change password, then log in with the new one
    public void changePassword() throws Exception {
        ChangePasswordActivity a = chpass("9000007801");
        // The new password holds a space and "&", so it only works if it travels intact in the
        // form body.
        submit(a, "old-pw", "new pw&1", "new pw&1");
        waitForToast("Password change Successfully");
        follow(MainActivity.class);
        // login(null) comes before starting LoginActivity, which shows its form only when no phone
        // is stored.
        login(null);
        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.phone, "9000007801");
        type(l, R.id.password, "new pw&1");
        click(l, R.id.loginButton);
        follow(MainActivity.class);
        assertEquals("9000007801", storedPhone());
        // No request address may contain "password=", so passwords must travel only in form
        // bodies.
        assertTrue(backend.uris.stream().noneMatch(u -> u.contains("password=")));
    }

    @Test // 1: wrong old password or differing retype: toast, fields emptied, password kept
    public void changePasswordRefused() throws Exception {
        ChangePasswordActivity a = chpass("9000007802");
        // Each case: old, new, retyped, then the toast the reply must produce.
        String[][] cases = {{"wrong", "n1", "n1", "Old password mismatch"},
            {"old-pw", "n1", "n2", "New password and retype password mismatch"}};
        for (String[] c : cases) {
            submit(a, c);
            waitForToast(c[3]);
            for (int id : PW) {
                // After each refusal all three fields must be empty, so the second case is typed
                // into cleared fields.
                assertEquals("", text(a.getWindow().getDecorView(), id));
            }
        }
        // A refusal must start no screen, and the stored password must still be "old-pw".
        noNext();
        assertEquals("old-pw", backend.users.get("9000007802").getString("password"));
    }

    @Test // 2: district map, its five block maps with zoom and Up
    public void districtMap() {
        click(home("9000000001"), R.id.distMap);
        DistrictMapView d = follow(DistrictMapView.class);
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] maps = new Class[] {MejhiaMap.class, OndaMap.class, SimlapalMap.class, SonamukhiMap.class, TaldangaMap.class};
        int[] ids = {R.id.mejhiaMap, R.id.ondaMap, R.id.simlapalMap, R.id.sonamukhiMap, R.id.taldangaMap};
        for (int i = 0; i < 5; i++) {
            // The buttons are the root's first five children, in the same order as maps and ids.
            page(d).getChildAt(i).performClick();
            // map ends by pressing Up on the block map, so d is back on top for the next click.
            map(follow(maps[i]), ids[i]);
        }
        up(d);
    }

    @Test // 3: org chart (image, zoom, Up) and all-stations map (image)
    public void orgChartAndStations() {
        MainActivity m = home("9000000001");
        click(m, R.id.orgChart);
        // The same id names the home button and the chart view in its own screen.
        map(follow(OrgChartView.class), R.id.orgChart);
        click(m, R.id.allPoliceStation);
        PSMap p = follow(PSMap.class);
        // Only the image is checked here: no zoom or Up for the stations map.
        assertNotNull(((ImageView) p.findViewById(R.id.psMap)).getDrawable());
    }

    @Test // 4: contact us page; privacy opens its web page
    public void contactAndPrivacy() {
        MainActivity m = home("9000000001");
        shadowOf(m).clickMenuItem(R.id.contact);
        // The page's first child must read "Contact Us".
        assertEquals("Contact Us", ((TextView) page(follow(ContactUsActivity.class)).getChildAt(0)).getText().toString());
        shadowOf(m).clickMenuItem(R.id.privacy);
        // Privacy opens no screen of the app; the test reads the outgoing intent and checks it is
        // a view action on the privacy page.
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://sos.northvale.example/privacy_policy.html", i.getDataString());
    }
}
