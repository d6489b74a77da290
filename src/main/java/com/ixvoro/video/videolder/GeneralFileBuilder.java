package com.ixvoro.video.videolder;

import android.net.Uri;

/**
 * A direct file URL: the file keeps the URL as given and is named after its last path segment.
 */
public class GeneralFileBuilder extends FileBuilder {
    private String url;
    private MyFile f;

    public GeneralFileBuilder(String url) {
        this.url = url;
        this.f = new MyFile();
    }

    @Override
    public MyFile getFile() {
        return this.f;
    }

    @Override
    public void process() {
        this.f.setName(Uri.parse(url).getLastPathSegment());
        this.f.setUrl(url);
    }
}
