package app.screens;

/**
 * Plain data holder; the no-argument constructor leaves every field null.
 */
public class ContactDetails {
    public String name;
    public String designation;
    public String phone;
    public String description;

    public ContactDetails() {
    }

    public ContactDetails(String name, String designation, String phone, String description) {
        this.name = name;
        this.designation = designation;
        this.phone = phone;
        this.description = description;
    }
}
