/*
 * Turns the emergency-contact reply, a JSON array, into EmergencyContact objects appended to the
 * activity's contacts list. It then builds a new EmergencyContactAdapter over that list and
 * attaches it to contactList. Each element passes through activity.jsonResponse, which is left
 * holding the last element.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.EmergencyContactActivity;

import org.json.JSONArray;
import org.json.JSONException;

import d.a.b.q;

public class EmergencyContactResponseListener implements q.b_2<String> {
    public final EmergencyContactActivity activity;

    public EmergencyContactResponseListener(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        try{
            JSONArray jsonArray=new JSONArray(response);

            for(int i=0; i<jsonArray.length();i++){

                activity.jsonResponse=jsonArray.getJSONObject(i);

                if(jsonArray.length()!=0) {
                    // This appends to the existing list; nothing here clears the list first.
                    activity.contacts.add(new EmergencyContact(activity.jsonResponse.getInt("id"),
                          activity.jsonResponse.getString("important_contact_name"),
                          activity.jsonResponse.getString("important_contact_desig"),
                          activity.jsonResponse.getString("important_contact_contact")));
                }

            }

            activity.adapter=new EmergencyContactAdapter(activity, activity.contacts);
            activity.contactList.setAdapter(activity.adapter);
        }catch (JSONException e) {
            // A malformed element stops the loop, so rows added before it stay in the list but no
            // adapter is set.
            Toast.makeText(activity, "Fail to get Important Contact Details", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
