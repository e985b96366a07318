// Stand-in for autoimageslider's SliderView: shows one page at a time and, as a Runnable, moves to the next.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import d.e.a.g_2;

/**
 * Has no swiping, page indicator or slide animation, unlike the library's SliderView; pages change
 * only by switching their visibility.
 */
public class SliderView extends FrameLayout implements Runnable {
    /** Main-thread handler the auto-cycle is posted on. */
    public final Handler e = new Handler(Looper.getMainLooper());
    /** Delay between pages, in ms. */
    public int i = 2000;
    /** Index of the page shown. */
    int a;
    /** Whether run() posts itself again. */
    boolean b;
    /** Auto-cycle direction: 1 goes backwards, anything else forwards. */
    int c;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the pages with one created and bound page per item, showing the first. */
    public <VH extends g_2.a> void setSliderAdapter(g_2<VH> adapter) {
        removeAllViews();
        a = 0;
        int count = adapter.c();
        for (int position = 0; position < count; position++) {
            VH holder = adapter.d(this);
            adapter.e(holder, position);
            holder.a.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            addView(holder.a);
        }
    }

    public void setScrollTimeInSec(int seconds) {
        i = seconds * 1000;
    }

    public void setAutoCycle(boolean autoCycle) {
        b = autoCycle;
    }

    public void setAutoCycleDirection(int direction) {
        c = direction;
    }

    /** Shows the next page (wrapping); when auto-cycling, posts itself again after i ms. */
    @Override
    public void run() {
        int count = getChildCount();
        if (count > 0) {
            getChildAt(a).setVisibility(View.GONE);
            // Direction 2 wraps forwards here like any value other than 1. The library's direction
            // 2 is its back-and-forth mode, which reverses at the ends.
            a = (a + (c == 1 ? count - 1 : 1)) % count;
            getChildAt(a).setVisibility(View.VISIBLE);
        }
        if (b) {
            e.postDelayed(this, i);
        }
    }
}
