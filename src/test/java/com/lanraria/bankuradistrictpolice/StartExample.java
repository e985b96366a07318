/*
 * Launches one activity, named by -Dactivity, under Robolectric against a freshly started stub
 * backend, and renders its window to a PNG. The stub.backend property carries the backend address,
 * so it is set before the activity is built.
 */
package com.lanraria.bankuradistrictpolice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.StubBackend;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part and no more. Starts the stub backend, points the app at it,
 * launches a screen (-Dactivity=..., LoginActivity by default) and saves its picture to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with port().
        StubBackend backend = StubBackend.start(0);
        System.setProperty("stub.backend", "http://127.0.0.1:" + backend.port());
        String name = System.getProperty("activity", "LoginActivity");
        // The name is resolved in this package, so -Dactivity=SosActivity means
        // com.lanraria.bankuradistrictpolice.SosActivity. A class that is not an Activity fails in
        // asSubclass with ClassCastException.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Twenty rounds of 50 ms real sleep plus 100 ms of main-looper time let backend replies
        // arrive and their callbacks run before drawing.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View view = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 1080x1920 so the view fills the bitmap. The target
        // folder must already exist, or FileOutputStream throws.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png of " + name);
        backend.stop();
    }
}
