/*
 * Shows a single map image that can be pinch-zoomed. Touches reaching the activity go to a
 * ScaleGestureDetector, and its listener multiplies the shared zoomScale by each step's factor and
 * applies the result to the image. zoomScale lives only in this instance, so each new instance
 * starts at 1.0.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import c.b.c.o;

public class MejhiaMap extends o {

    public ImageView mejhiaMapView;
    public ScaleGestureDetector scaleDetector;
    public float zoomScale = 1.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mejhia_map);

        v().d(true);
        mejhiaMapView = findViewById(R.id.mejhiaMap);

        scaleDetector = new ScaleGestureDetector(this, new MejhiaMapZoomListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        scaleDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    public class MejhiaMapZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomScale *= detector.getScaleFactor();
            // For example, 8.0 times a factor of 1.5 gives 12.0, which is clamped to 10.0.
            // Likewise, 0.12 times 0.5 gives 0.06, which is raised to 0.1.
            zoomScale = Math.max(0.1f, Math.min(zoomScale, 10.0f));
            mejhiaMapView.setScaleX(zoomScale);
            mejhiaMapView.setScaleY(zoomScale);
            return true;
        }
    }
}
