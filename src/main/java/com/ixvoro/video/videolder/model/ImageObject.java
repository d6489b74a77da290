package com.ixvoro.video.videolder.model;

import org.json.JSONObject;

/**
 * One entry of a wallpaper or quotes list: the text of a quote, or the address of an image.
 */
public class ImageObject {
    private String textContent;
    private String imageUrl;

    /**
     * Read as TextObject reads its JSON: a null JSON object leaves both null; missing keys give
     * empty strings through the opt calls.
     */
    public ImageObject(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        this.textContent = jsonObject.optString("post_content");
        this.imageUrl = jsonObject.optString("guid");
    }

    public String getTextContent() {
        return textContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
