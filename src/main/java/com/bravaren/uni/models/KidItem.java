/*
 * KidItem is an immutable triple of a display name, an image URL and a stream URL. It has no
 * setters and is not Serializable.
 */
package com.bravaren.uni.models;

public class KidItem {
    private String name;
    private String imageUrl;
    private String streamUrl;

    public KidItem(String name, String imageUrl, String streamUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.streamUrl = streamUrl;
    }

    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
    public String getStreamUrl() { return streamUrl; }
}
