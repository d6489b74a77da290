package com.ixvoro.video.videolder;

import android.webkit.MimeTypeMap;

/**
 * MIME types by file extension.
 */
public class MimeTypes {

    /**
     * The type the system knows for the name's extension, or any type when it knows none.
     */
    public static String getMimeType(String fileName) {
        String type = null;
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        }
        return type != null ? type : "*/*";
    }
}
