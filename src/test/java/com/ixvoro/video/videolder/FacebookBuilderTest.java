/*
 * Checks that the Facebook browser turns a video page into a download request. The helper gives
 * the browser's WebViewClient a page address and then a video resource load, as a page would. It
 * then presses Download and confirms the dialog. The test reads the DownloadManager requests the
 * app queued from the server's answer for each page. A page that names no source must queue
 * nothing and show a toast.
 */
package com.ixvoro.video.videolder;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookBuilderTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    /** The browser goes to a video page, whose player loads a video file; Download is confirmed. */
    static void downloadFrom(BrowseFacebook facebook, String page) {
        WebView web = (WebView) facebook.findViewById(R.id.webView);
        // The client is called directly rather than loading real pages. The app therefore sees the
        // page address first and the video file load second, with nothing rendered.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page);
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://video.example/v/preview.mp4?bytestart=0");
        // Download opens a confirmation dialog, and its positive button accepts the download.
        facebook.findViewById(R.id.btnDownload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void facebookPageGivesItsHdSourceOrNotSupportable() throws Exception {
        BrowseFacebook facebook = SiteBrowserTest.open(R.id.btn_browse, BrowseFacebook.class);
        assertEquals("https://m.facebook.com", shadowOf((WebView) facebook.findViewById(R.id.webView)).getLastLoadedUrl());
        ShadowDownloadManager dm = shadowOf((DownloadManager) facebook.getSystemService(Context.DOWNLOAD_SERVICE));

        // the page holds hd_src and sd_src: the HD one is fetched, named by the video id
        downloadFrom(facebook, "https://m.facebook.com/ExamplePage/videos/1001/");
        ShadowDownloadManager.ShadowRequest request = SiteBrowserTest.request(facebook, 0);
        // The first request queued must fetch the HD source rather than the SD one.
        assertEquals("http://videoapp.example/files/facebook/1001/hd.mp4", request.getUri().toString());
        // The file goes to the public UltraVideoDownloaderPro folder and is named after the page's
        // video id, so 1001 gives 1001.mp4.
        assertTrue(request.getDestination().getPath().endsWith("/UltraVideoDownloaderPro/1001.mp4"));

        // a page that names no source
        downloadFrom(facebook, "https://m.facebook.com/ExamplePage/videos/1002/");
        // The answer for a page arrives on a network thread, so the test waits for the toast. The
        // request count staying at 1 shows that nothing was queued for the page without a source.
        assertTrue(AppTestSupport.until(() -> "Not supportable".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, dm.getRequestCount());
    }
}
