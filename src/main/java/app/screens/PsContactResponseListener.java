/*
 * Parses the reply string as a JSON array, appends one PsContact per object to the activity's
 * items list, then sets a new PsContactAdapter over that list on the recycler view. A
 * JSONException at any point skips the adapter step, leaving the objects parsed so far in items.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.PsContactActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class PsContactResponseListener implements d.a.b.q.b_2 {
    public final PsContactActivity activity;

    public PsContactResponseListener(PsContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        JSONArray jsonArray = null;
        String res = (String)response;

        try {
            jsonArray = new JSONArray(res);
            for (int i = 0; i < jsonArray.length(); i++) {
                // activity.json ends up holding the last object read.
                activity.json = jsonArray.getJSONObject(i);
                if(jsonArray.length()!=0) {
                    // getInt and getString throw on any absent key, so one incomplete object ends
                    // the loop there.
                    activity.items.add(new PsContact(
                            activity.json.getInt("id"),
                            activity.json.getInt("ps_id"),
                            activity.json.getString("ps_name"),
                            activity.json.getString("ps_latitude"),
                            activity.json.getString("ps_longitude"),
                            activity.json.getString("ps_contact")
                    ));
                }
            }
            // items is appended to rather than cleared, so a second reply adds its entries after
            // those of the first.
            activity.adapter = new PsContactAdapter(activity,activity.items);
            activity.recyclerView.setAdapter(activity.adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
