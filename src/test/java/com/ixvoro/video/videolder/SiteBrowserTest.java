/*
 * Drives MainActivity's buttons into the Vimeo and BeTube browser screens under Robolectric and
 * feeds resource loads straight to each screen's WebViewClient. It then answers the quality or
 * confirm dialog that appears and checks the DownloadManager request's URI and destination. The
 * Vimeo test also reads the backend's posted-record count to see that each save adds one. The
 * helpers are called in test order: open the screen, report a load, clear the dialog, then wait
 * for the request with the number of earlier requests.
 */
package com.ixvoro.video.videolder;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SiteBrowserTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    /** Clicks a MainActivity button and starts the browser it asks for. */
    static <T extends Activity> T open(int button, Class<T> type) {
        // setup() runs the whole create-start-resume cycle, so the button's click listener is live
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // The started intent is built into a real activity, so whatever extras MainActivity put on
        // it reach the browser.
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The page plays its part: the browser's client sees the resource load. */
    static void loads(WebView web, String url) {
        // Calling the client directly stands in for the page fetching that resource, so no page
        // has to render for the app's URL checks to run.
        shadowOf(web).getWebViewClient().onLoadResource(web, url);
    }

    /** The latest download request, once one more than before has been enqueued (ids count from 0). */
    static ShadowDownloadManager.ShadowRequest request(Context context, int before) throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Enqueues can arrive after the click returns, so this polls; the assertion fails the test
        // if the count never grows by exactly one.
        assertTrue(AppTestSupport.until(() -> dm.getRequestCount() == before + 1));
        // The manager's request ids count from 0, so with before = 1 the awaited second request is
        // at index 1.
        return shadowOf(dm.getRequest(before));
    }

    /** The count the backend's top list gives the record of a video page (0 when not listed). */
    static int count(String videoUrl) {
        try {
            // Pages are read from 1 upward; the loop ends only on a match or on the first non-200
            // page, which gives 0.
            for (int page = 1; ; page++) {
                HttpURLConnection c = (HttpURLConnection) new URL("http://videoapp.example/App/wp-content/apis/"
                        + "all-video-downloader-2018/get_records=downloader_app018/index.php?page=" + page).openConnection();
                if (c.getResponseCode() != 200) return 0;
                try (InputStream in = c.getInputStream()) {
                    // The "\\A" delimiter makes the whole response one token, so next() returns
                    // the full JSON body.
                    JSONArray records = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                            .getJSONArray("Video Downloader Posted Record");
                    for (int i = 0; i < records.length(); i++) {
                        if (records.getJSONObject(i).getString("video_url").equals(videoUrl)) {
                            // The backend sends count as a string, so it is parsed; only the first
                            // record with an equal video_url is used.
                            return Integer.parseInt(records.getJSONObject(i).getString("count"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped so count can be called inside the until lambdas.
            throw new RuntimeException(e);
        }
    }

    /** Waits for the quality dialog, checks its list and saves the chosen (only) quality. */
    static void saveQuality(String quality) throws Exception {
        // The dialog comes up only after the config is handled, so this waits until it is both
        // showing and has inflated its spinner.
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinner) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
        // The config served here has one quality, so the spinner must list exactly that entry,
        // already selected.
        assertEquals(1, spinner.getCount());
        assertEquals(quality, spinner.getSelectedItem());
        dialog.findViewById(R.id.img_save).performClick();
    }

    @Test
    public void vimeoConfigOffersQualitiesSavesAndPostsRecord() throws Exception {
        String page = "https://vimeo.com/345678912";
        // The record may already hold a count from earlier runs, so the test checks the difference
        // and not an absolute value.
        int before = count(page);
        BrowseVimeo vimeo = open(R.id.btn_browseVimeo, BrowseVimeo.class);
        View fab = vimeo.findViewById(R.id.fab);
        // The fab stays hidden until a player config URL has been seen.
        assertEquals(View.GONE, fab.getVisibility());

        loads((WebView) vimeo.findViewById(R.id.myWebview), "https://player.vimeo.com/video/345678912/config?autopause=1");
        assertEquals(View.VISIBLE, fab.getVisibility());
        saveQuality("540p");
        ShadowDownloadManager.ShadowRequest request = request(vimeo, 0);
        assertEquals("http://videoapp.example/files/vimeo/345678912/540p.mp4", request.getUri().toString());
        // The saved file is named after the video's title from the config, not after its numeric
        // id.
        assertTrue(request.getDestination().getPath().endsWith("/UltraVideoDownloaderPro/Origami Crane Tutorial"));
        assertTrue(AppTestSupport.until(() -> count(page) == before + 1));

        // the fab fetches the same video again: one more download, one more count
        fab.performClick();
        saveQuality("540p");
        // This second enqueue is awaited at index 1, after the first at index 0.
        request(vimeo, 1);
        assertTrue(AppTestSupport.until(() -> count(page) == before + 2));
    }

    @Test
    public void betubeOffersVideoResourcesAndVimeoPages() throws Exception {
        BrowseBeTube betube = open(R.id.btn_status_download, BrowseBeTube.class);
        WebView web = (WebView) betube.findViewById(R.id.webView);
        View download = betube.findViewById(R.id.btnDownload);
        loads(web, "http://videoapp.example/files/clips/clip03.png");
        // A .png resource is not treated as a video, so the download button stays hidden.
        assertEquals(View.GONE, download.getVisibility());

        loads(web, "http://videoapp.example/files/clips/clip03.mp4");
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowDownloadManager.ShadowRequest request = request(betube, 0);
        assertEquals("http://videoapp.example/files/clips/clip03.mp4", request.getUri().toString());
        // For a direct resource, the file keeps the last segment of its URL as its name.
        assertTrue(request.getDestination().getPath().endsWith("/UltraVideoDownloaderPro/clip03.mp4"));

        // on a vimeo page VimeoBuilder finds the video in its player page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://vimeo.com/234567891");
        loads(web, "https://vod.example/segment.mp4?range=0");
        download.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        request = request(betube, 1);
        // The request is the player's 720p file, not the segment URL that was loaded, and it is
        // saved under the video id.
        assertEquals("http://videoapp.example/files/vimeo/234567891/720p.mp4", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/UltraVideoDownloaderPro/234567891.mp4"));
    }
}
