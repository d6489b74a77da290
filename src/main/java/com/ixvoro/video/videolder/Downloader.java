/*
 * Fetches a URL over HTTP and returns its body as UTF-8 text, read line by line; FacebookBuilder
 * uses it to get a video page.
 */
package com.ixvoro.video.videolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the text of a page.
 */
public class Downloader {

    /**
     * Each line gets a '\n' whatever ending the server sent, so a body without a final newline
     * gains one; connect and read errors reach the caller as IOException.
     */
    public static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder page = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                page.append(line).append('\n');
            }
            reader.close();
            return page.toString();
        } finally {
            // Runs on return and on exception alike, so the connection is released even when
            // reading fails.
            connection.disconnect();
        }
    }
}
