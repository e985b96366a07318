/*
 * Fills MainActivity's image slider from a JSON array reply. Each element's "imgurl" becomes an
 * ImageItem appended to sliderItems. A new ImageAdapter is then set, with a 3-second scroll time
 * and auto-cycle on. A parse error only prints the stack trace and leaves the slider's adapter
 * unchanged.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.MainActivity;
import com.smarteist.autoimageslider.SliderView;

import org.json.JSONArray;
import org.json.JSONException;

import d.a.b.q;

public class SliderResponseListener implements q.b_2<String> {
    public final MainActivity activity;

    public SliderResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                activity.responseJson = jsonArray.getJSONObject(i);

                if (jsonArray.length() != 0) {
                    activity.sliderItems.add(new ImageItem(activity.responseJson.getString("imgurl")));
                }

            }

            activity.sliderAdapter = new ImageAdapter(activity.sliderItems);
            activity.slider.setSliderAdapter(activity.sliderAdapter);
            activity.slider.setScrollTimeInSec(3);
            activity.slider.setAutoCycle(true);
            // restart the auto-cycle with the slider's scroll delay
            SliderView slider = activity.slider;
            // Removing pending posts of the slider first keeps a single queued run after the
            // re-post below.
            slider.e.removeCallbacks(slider);
            slider.e.postDelayed(slider, slider.i);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
