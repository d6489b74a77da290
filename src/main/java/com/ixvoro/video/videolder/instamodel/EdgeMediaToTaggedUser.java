/*
 * Gson model for a JSON object holding an untyped edges array, which Gson fills with generic maps,
 * lists and primitives. The list stays null if the key is missing.
 */
package com.ixvoro.video.videolder.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EdgeMediaToTaggedUser {

    @SerializedName("edges")
    @Expose
    private ArrayList<Object> edges = null;

    public ArrayList<Object> getEdges() {
        return edges;
    }

    public void setEdges(ArrayList<Object> edges) {
        this.edges = edges;
    }

}
