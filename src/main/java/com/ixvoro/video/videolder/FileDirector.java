package com.ixvoro.video.videolder;

/**
 * Runs a builder's process, so its getFile is ready once the director has been made.
 */
public class FileDirector {

    public FileDirector(FileBuilder builder) {
        builder.process();
    }
}
