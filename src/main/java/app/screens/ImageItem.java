/*
 * Wraps one image url for ImageAdapter; the no-argument constructor leaves it null.
 */
package app.screens;

public class ImageItem {
    public String url;

    public ImageItem() {

    }
    public ImageItem (String url)
    {
        this.url=url;
    }
}
