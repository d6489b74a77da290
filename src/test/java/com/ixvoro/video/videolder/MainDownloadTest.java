/*
 * Drives a download from a row of MainActivity's top list, through the quality dialog, to the
 * request that lands in Robolectric's shadow DownloadManager. download finds the row by video URL,
 * clicks its download button and waits for the dialog that holds the spinner, keeping that spinner
 * in a field that qualities reads. qualities therefore only works after download has run. save
 * clicks the dialog's save image and fetches the single enqueued request by the id MainActivity
 * keeps in mDownloadReference. complete sends the system completion broadcast so the activity's
 * toast can be checked.
 */
package com.ixvoro.video.videolder;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A row of the main top list → getmydownlink → saveMyDialog → Download_S → DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class MainDownloadTest {
    MainActivity main;
    Spinner spinner;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Clicks the download action of the top list's row for the video; returns the quality dialog. */
    Dialog download(String videoUrl) throws Exception {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AdapterMainActivityRecyclerView adapter = (AdapterMainActivityRecyclerView) list.getAdapter();
        // The adapter count includes a trailing footer row, as MainListTest asserts, so more than
        // one item means at least one record has arrived.
        assertTrue(AppTestSupport.until(() -> adapter.getItemCount() > 1));
        // A linear scan by video URL; a URL missing from the list runs past the end and fails with
        // an index error rather than an assertion.
        int row = 0;
        while (!videoUrl.equals(adapter.recordList.get(row).getVideoUrl())) row++;
        // The view holder only exists once its row is laid out, so the list is scrolled there and
        // given time before the holder is looked up.
        list.scrollToPosition(row);
        AppTestSupport.settle(100);
        ((AdapterMainActivityRecyclerView.RecyclerViewHolder) list.findViewHolderForAdapterPosition(row)).btnDownload.performClick();
        assertTrue(AppTestSupport.until(() -> qualityDialog() != null));
        spinner = qualityDialog().findViewById(R.id.spinner);
        return qualityDialog();
    }

    /**
     * The spinner view tells the quality dialog apart from other dialogs MainActivity shows, such
     * as the ad dialog; returns null while none of them is showing.
     */
    static Dialog qualityDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.spinner) != null) return dialog;
        }
        return null;
    }

    List<Object> qualities() {
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) shown.add(spinner.getItemAtPosition(i));
        return shown;
    }

    /** Saves, and returns the request Download_S enqueued. */
    DownloadManager.Request save(Dialog dialog) throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        dialog.findViewById(R.id.img_save).performClick();
        // Exactly one request is expected, so each test calls save at most once on its own
        // activity.
        assertTrue(AppTestSupport.until(() -> dm.getRequestCount() == 1));
        return dm.getRequest(main.mDownloadReference);
    }

    @Test
    public void vimeoRowSavesTheChosenQualityUnderItsTitle() throws Exception {
        Dialog dialog = download("https://vimeo.com/123456789");
        assertEquals(Arrays.asList("720p", "540p", "360p"), qualities());
        // Position 1 of the list asserted above is 540p, so the request URL must end in 540p.mp4,
        // and the destination is named after the row's title.
        spinner.setSelection(1);
        DownloadManager.Request request = save(dialog);
        assertEquals("http://videoapp.example/files/vimeo/123456789/540p.mp4", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/UltraVideoDownloaderPro/Mountain Lake Timelapse"));
    }

    @Test
    public void videoTheServerDoesNotHoldIsReportedAsAnError() throws Exception {
        // Calls the lookup directly for an id the server does not hold; the failure shows only a
        // toast, and no quality dialog appears.
        main.getmydownlink("https://vimeo.com/999999999", 0, null); // answered 404
        assertTrue(AppTestSupport.until(() -> ShadowToast.showedToast("Something is Wrong.. Check you Connection")));
        assertEquals(null, qualityDialog());
    }

    @Test
    public void dailymotionListsHeldHeightsLowestFirstAndSavesTheFirst() throws Exception {
        Dialog dialog = download("https://www.dailymotion.com/video/x7tz2kq");
        // The heights are listed lowest first and the spinner is left at position 0, so the saved
        // file is the 240 one.
        assertEquals(Arrays.asList("240p", "480p", "720p"), qualities());
        assertEquals("http://videoapp.example/files/dailymotion/x7tz2kq/240.mp4", shadowOf(save(dialog)).getUri().toString());
    }

    @Test
    public void completionToastOnlyForTheEnqueuedId() throws Exception {
        DownloadManager.Request request = save(download("https://www.dailymotion.com/video/x7tz2kq"));
        // The status is set before either broadcast, so the only difference between the two calls
        // is the id; reference + 1 must not give the toast.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete(main.mDownloadReference + 1);
        assertFalse(ShadowToast.showedToast("Downloading Successfully Completed"));
        complete(main.mDownloadReference);
        assertTrue(ShadowToast.showedToast("Downloading Successfully Completed"));
    }

    void complete(long id) throws Exception {
        // Delivers the download-complete broadcast to the activity's receiver, then lets the main
        // thread run it before anything is asserted.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppTestSupport.settle(100);
    }
}
