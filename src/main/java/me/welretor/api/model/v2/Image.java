/*
 * Model of one image, holding only the URL it is loaded from.
 */
package me.welretor.api.model.v2;

public class Image {
    private String url;

    public String getUrl() {
        return url;
    }
}
