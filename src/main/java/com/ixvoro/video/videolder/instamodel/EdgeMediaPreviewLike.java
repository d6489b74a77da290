/*
 * Gson model for a JSON object with a count and an edges array of Edge___ entries. A missing edges
 * key leaves the list null, and a missing count leaves 0.
 */
package com.ixvoro.video.videolder.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EdgeMediaPreviewLike {

    @SerializedName("count")
    @Expose
    private long count;
    @SerializedName("edges")
    @Expose
    private ArrayList<Edge___> edges = null;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public ArrayList<Edge___> getEdges() {
        return edges;
    }

    public void setEdges(ArrayList<Edge___> edges) {
        this.edges = edges;
    }

}
