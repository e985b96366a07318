/*
 * Shows one map image that can be pinch-zoomed and closed from the toolbar's home item. Touches
 * that reach the activity go to a ScaleGestureDetector, whose ZoomListener multiplies a running
 * scale and applies it to both axes of the image.
 */
package com.lanraria.bankuradistrictpolice;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import c.b.c.o;

public class SimlapalMap extends o {

    public ImageView mapImage;
    public ScaleGestureDetector scaleDetector;
    public float scale = 1f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simlapal_map);

        //Back button view
        v().d(true);

        mapImage = findViewById(R.id.simlapalMap);
        scaleDetector = new ScaleGestureDetector(this, new ZoomListener());
    }

    public class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Factors compound and are then clamped to the range 0.1 to 10. For example, at scale
            // 8 a factor of 1.5 gives 12, which is cut back to 10.
            scale *= detector.getScaleFactor();
            scale = Math.max(0.1f, Math.min(scale, 10.0f));

            mapImage.setScaleX(scale);
            mapImage.setScaleY(scale);
            return true;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item closes the screen. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //call scaleDetector
        scaleDetector.onTouchEvent(event);

        // Activity.onTouchEvent gets only touches that no view consumed. The detector sees each of
        // them first, and the default handler's result is returned.
        return super.onTouchEvent(event);

    }
}
