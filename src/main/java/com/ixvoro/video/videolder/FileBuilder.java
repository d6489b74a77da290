package com.ixvoro.video.videolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a page or media URL into a MyFile. FileDirector runs process, after which getFile gives
 * the result.
 */
public abstract class FileBuilder {

    public abstract MyFile getFile();

    public abstract void process();

    /**
     * Group 1 of the first match of pattern (compiled with the Pattern flags) in data, or null
     * when nothing matches.
     */
    protected String matchGroup1(String pattern, String data, int flags) {
        Matcher matcher = Pattern.compile(pattern, flags).matcher(data);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }
}
