package com.ixvoro.video.videolder;

import android.net.Uri;

/**
 * A Facebook video page: process fetches the page and takes the video source from it, the HD one
 * when the page has it, else the SD one. getFile stays null when the page names no source (or
 * cannot be fetched), which the callers report as not supportable.
 */
public class FacebookBuilder extends FileBuilder {
    private String url;
    private MyFile f;

    public FacebookBuilder(String url) {
        this.url = url;
    }

    @Override
    public MyFile getFile() {
        return this.f;
    }

    @Override
    public void process() {
        try {
            String data = Downloader.download(url);
            String src = matchGroup1("\"hd_src\":\"(.*?)\"", data, 0);
            if (src == null) {
                src = matchGroup1("\"sd_src\":\"(.*?)\"", data, 0);
            }
            if (src != null) {
                // The page writes the address as a JSON string, with its slashes escaped.
                this.f = new MyFile();
                this.f.setUrl(src.replace("\\/", "/"));
                // Named like VimeoBuilder's files: the page's last path segment (the video id).
                this.f.setName(Uri.parse(url).getLastPathSegment() + ".mp4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
