/*
 * Pairs a link and an icon string, read back by getters; the empty constructor leaves both null.
 */
package com.ixvoro.video.videolder.MOdels;

public class APK_Model {

    String link;
    String icon;


    public APK_Model(String link, String icon) {
        this.link = link;
        this.icon = icon;
    }

    public APK_Model() {
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }
}
