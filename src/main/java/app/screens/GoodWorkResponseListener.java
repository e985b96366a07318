/*
 * Parses the good-work reply, a JSON array, into GoodWork items appended to activity.workList,
 * then sets a fresh GoodWorkAdapter on the activity's recyclerView. Each element is parsed through
 * activity.json, which keeps the last element afterwards.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.AllGoodWorkActivity;

import org.json.JSONArray;
import org.json.JSONException;

import d.a.b.q;

public class GoodWorkResponseListener implements q.b_2<String> {
    public final AllGoodWorkActivity activity;

    public GoodWorkResponseListener(AllGoodWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                activity.json = jsonArray.getJSONObject(i);

                if (jsonArray.length() != 0) {
                    // Every field, id included, is read with getString, so a missing key throws
                    // and the adapter setup below is skipped.
                    activity.workList.add(new GoodWork(activity.json.getString("good_work_title"),
                            activity.json.getString("good_work_details"),
                            activity.json.getString("good_work_time"),
                            activity.json.getString("good_work_img"),
                            activity.json.getString("id")));
                }

            }

            activity.adapter = new GoodWorkAdapter(activity, activity.workList);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            // Items added before the failing element stay in workList.
            Toast.makeText(activity, "Fail to get Good Work Details", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
