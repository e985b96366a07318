/*
 * Holds one good-work entry's title, description, time and key; GoodWorkClickListener forwards all
 * four to the detail screen.
 */
package app.screens;

public class GoodWork {
    public String title;
    public String description;
    public String time;
    public String key;

    public GoodWork() {
    }

    public GoodWork(String title, String description, String time, String type, String key) {
        this.title = title;
        this.description = description;
        this.time = time;
        this.key = key;
    }
}
