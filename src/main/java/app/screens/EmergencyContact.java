/*
 * Holds one emergency contact's name, designation and phone; the adapter shows the first two and
 * dials the phone.
 */
package app.screens;

public class EmergencyContact {
    public String name;
    public String designation;
    public String phone;

    public EmergencyContact() {
    }

    public EmergencyContact(int id, String name, String designation, String phone) {
        this.name = name;
        this.designation = designation;
        this.phone = phone;
    }
}
