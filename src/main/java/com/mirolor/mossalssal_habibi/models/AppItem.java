/*
 * Holds one app entry: its title, image address and link, set by the constructor and only read
 * afterwards.
 */
package com.mirolor.mossalssal_habibi.models;

public class AppItem {

    private String title;
    private String imageUrl;
    private String url;

    public AppItem(String title, String imageUrl, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
