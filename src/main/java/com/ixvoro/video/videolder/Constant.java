package com.ixvoro.video.videolder;

/**
 * Shared TinyDB keys and values handed between screens of the downloader.
 */
public class Constant {

    /**
     * TinyDB keys; changing them loses values already saved under the old keys.
     */
    public static String bookmarkslist = "bookmarkslist";
    public static String isAdsDisabled = "isAdsDisabled";

    /**
     * The page Main3Activity opens; MainActivity sets it from the search box before starting it.
     */
    public static String google_query_url = "https://www.google.com";

    /**
     * A Vimeo page URL that BrowseVimeo's onLoadResource skips; nothing sets it, so it stays empty.
     */
    public static String previousurl = "";

    /**
     * Base of the api host; callers append the path starting with "App/".
     */
    public static String baseAPIUrl = "http://api.example/";
}
