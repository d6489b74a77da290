/*
 * Plain holder for one video's display fields, filled through its setters and read by
 * AdapterRecyclerView to show a row. Every value is kept as text, including the view count and the
 * duration, so nothing is parsed or formatted here.
 */
package com.ixvoro.video.videolder.tabsfragments.model;

/**
 * One YouTube video as TwoFragment lists it.
 */
public class ModelFilmYouTube {

    /**
     * The YouTube video id, which the adapter appends to the watch address when a row is tapped.
     */
    private String vid_id;
    private String view;
    private String duration;
    private String thumnail;
    private String title;

    public String getVid_id() {
        return vid_id;
    }

    public void setVid_id(String vid_id) {
        this.vid_id = vid_id;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Nothing shows the channel, so it is not kept.
     */
    public void setChannel_id(String channel_id) {
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getThumnail() {
        return thumnail;
    }

    public void setThumnail(String thumnail) {
        this.thumnail = thumnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
