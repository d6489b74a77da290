/*
 * Holds an id, a text string and a count. The JSONObject constructor reads id from object_id and
 * text from post_content, and count is set only through setCount. compareTo orders by count
 * ascending; the class does not implement Comparable, so callers invoke it directly.
 */
package com.ixvoro.video.videolder.model;

import org.json.JSONObject;

public class TextObject {
    private int id;
    private String textPoetry;
    private int count;

    public TextObject() {
    }

    public TextObject(JSONObject jsonObject) {
        // A null object leaves id at 0 and the text null. A missing key gives 0 from optInt or an
        // empty string from optString.
        if (jsonObject == null)
            return;
        this.id = jsonObject.optInt("object_id");
        this.textPoetry = jsonObject.optString("post_content");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTextPoetry() {
        return textPoetry;
    }

    public void setTextPoetry(String textPoetryy) {
        this.textPoetry = textPoetryy;
    }

    public int getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int compareTo(TextObject compareQuantity) {

        int compare = compareQuantity.count;

        /* For Ascending order*/
        return this.count - compare;
    }
}
