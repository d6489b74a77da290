/*
 * Gson model for a JSON object whose only field is an edges array of Edge_ entries. The list stays
 * null when the key is absent.
 */
package com.ixvoro.video.videolder.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EdgeMediaToCaption {

    @SerializedName("edges")
    @Expose
    private ArrayList<Edge_> edges = null;

    public ArrayList<Edge_> getEdges() {
        return edges;
    }

    public void setEdges(ArrayList<Edge_> edges) {
        this.edges = edges;
    }

}
