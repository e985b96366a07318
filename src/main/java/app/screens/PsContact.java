/*
 * Holds one entry's psName, contact number, latitude and longitude as strings, as
 * PsContactResponseListener parses them from its JSON keys.
 */
package app.screens;

public class PsContact {
    public String psName;
    public String contactNumber;
    public String longitude;
    public String latitude;

    public PsContact() {
    }

    public PsContact(int id, int ps_id, String ps_name, String ps_latitude, String ps_longitude, String ps_contact) {
        this.psName = ps_name;
        this.longitude = ps_longitude;
        this.latitude = ps_latitude;
        this.contactNumber = ps_contact;
    }
}
