/*
 * Holds one contact entry's id, title, details and time as public strings, set directly or through
 * the four-argument constructor.
 */
package app.screens;

public class ContactDetails {
    public String id;
    public String title;
    public String details;
    public String time;

    public ContactDetails() {
    }

    public ContactDetails(String id, String title, String details, String time) {
        this.id = id;
        this.title = title;
        this.details = details;
        this.time = time;
    }
}
