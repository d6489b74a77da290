/*
 * Turns a Vimeo page URL into a downloadable MP4 address. process rewrites the URL to the player
 * page using the last path segment as the id, fetches that page with Jsoup, cuts the stream list
 * out of its last script tag and parses it as JSON. It then fills the MyFile returned by getFile
 * with a name and the first stream's url. getFile is meaningful only after process has run, and
 * any failure is printed and leaves the file's fields unset.
 */
package com.ixvoro.video.videolder;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class VimeoBuilder extends FileBuilder {
    private String url;
    private MyFile f;

    public VimeoBuilder(String url){
        this.url = url;
        this.f = new MyFile();

    }

    @Override
    public MyFile getFile(){
        return this.f;
    }

    /**
     * String.split drops trailing empty strings, so both "a/b/123" and "a/b/123/" yield "123" as
     * the last element and the player address ends in that id.
     */
    public String cleanUrl(){
        List segments = new ArrayList();
        for (String n : url.split("/")) {
            segments.add(n);
        }
        String ID = (String) segments.get(segments.size()-1);
        return "https://player.vimeo.com/video/" + ID;
    }

    @Override
    public void process(){

        try {
            String url = cleanUrl();
            Log.d("URL", url);
            Downloader.download(url);
            Document doc = null;
            try {
                doc = Jsoup.connect(cleanUrl()).get();
            } catch (IOException e) {
                e.printStackTrace();

            }
            // The stream data is taken from the last script element on the player page.
            String data = doc.select("script").last().html();

            String pattern = "\"progressive\"(.*)\"lang";

            // The parse at the next step needs the rebuilt text to be an object holding a
            // "progressive" array; otherwise a JSONException is printed and the file stays empty.
            data = "{\"progressive\"" + matchGroup1(pattern, data, 0);

            JSONObject json = null;
            JSONArray jArray = null;

            try {
                json = new JSONObject(data);
                jArray = json.getJSONArray("progressive");
                // only the first progressive entry is used
                if (jArray.length() > 0) {
                    this.f.setName(getFileName() + ".mp4");
                    JSONObject object = jArray.getJSONObject(0);
                    // Whatever the quality label, the first entry's url is the one stored.
                    if (object.getString("quality").equals("360p"))
                        this.f.setUrl(object.getString("url"));
                    else if (object.getString("quality").equals("270p"))
                        this.f.setUrl(object.getString("url"));
                    else
                        this.f.setUrl(object.getString("url"));

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same last-segment split as cleanUrl, so the saved name is the video id plus ".mp4".
     */
    public String getFileName(){
        List segments = new ArrayList();
        for (String n : url.split("/")) {
            segments.add(n);
        }
        return (String) segments.get(segments.size()-1);
    }
}
