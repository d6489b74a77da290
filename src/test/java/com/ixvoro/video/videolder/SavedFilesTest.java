/*
 * Tests the link download screen opened from the main popup, the saved files list, and
 * ListAdapter's size text. sized makes files of an exact length without writing content, and find
 * walks a popup's view tree to reach its ListView. The saved files test works in the public
 * UltraVideoDownloaderPro folder. It first checks that the list is empty there, then creates three
 * files and builds a new screen to list them.
 */
package com.ixvoro.video.videolder;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.video.videolder.adapters.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ManualDownloadByLink from the main popup; MySavedFiles from nav_downloads; ListAdapter's sizes. */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * setLength grows a new file to the given size, so size text can be tested without real
     * content; an existing file is cut or extended to that size.
     */
    static File sized(File folder, String name, long bytes) throws Exception {
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    /**
     * A depth-first search that returns the first ListView found, or null when the tree holds
     * none.
     */
    static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void pastedLinkIsDownloadedUnderItsFileName() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.nav__more_menu).performClick();
        // The more menu shows a popup, and its item list is searched for inside the latest popup's
        // content view.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 0, 0); // "Download by Link"
        Intent next = shadowOf(main).getNextStartedActivity();
        ManualDownloadByLink screen = Robolectric.buildActivity(ManualDownloadByLink.class, next).setup().get();
        ShadowDownloadManager dm = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));

        // With the URL field empty the screen only toasts and enqueues nothing.
        screen.btnDownload.performClick();
        assertEquals("Invalid/Empty URL", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.getRequestCount());

        screen.etUrl.setText("http://videoapp.example/files/clips/clip01.mp4");
        screen.btnDownload.performClick();
        assertTrue(AppTestSupport.until(() -> dm.getRequestCount() == 1));
        DownloadManager.Request request = dm.getRequest(0);
        assertEquals("http://videoapp.example/files/clips/clip01.mp4", shadowOf(request).getUri().toString());
        // The file name is the last path segment of the link, placed under the
        // UltraVideoDownloaderPro folder.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/UltraVideoDownloaderPro/clip01.mp4"));
    }

    @Test
    public void savedFilesListedWithSizesAndOpenedByType() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.nav_downloads).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MySavedFiles.class.getName(), next.getComponent().getClassName());
        File folder = Environment.getExternalStoragePublicDirectory("UltraVideoDownloaderPro");
        folder.mkdirs();
        // With the folder empty the list has no rows.
        assertEquals(0, Robolectric.buildActivity(MySavedFiles.class, next).setup().get().listView.getCount());

        // The sizes test truncating division by 1024: 500 bytes gives 0 Kb, 2048 gives 2 Kb, and
        // 1572864 is 1536 Kb, which is 1.5 and shows as 1 Mb.
        sized(folder, "notes.txt", 500);
        sized(folder, "still.png", 2048);
        File video = sized(folder, "clip.mp4", 1572864);
        MySavedFiles screen = Robolectric.buildActivity(MySavedFiles.class, next).setup().visible().get();
        // Rows are collected into a map by name because the order of the listing is not asserted.
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < screen.listView.getCount(); i++) {
            View row = screen.listView.getAdapter().getView(i, null, screen.listView);
            rows.put(((TextView) row.findViewById(R.id.tvFileName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvFileSize)).getText().toString());
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("notes.txt", "0 Kb");
        expected.put("still.png", "2 Kb");
        expected.put("clip.mp4", "1 Mb");
        assertEquals(expected, rows);

        // The position comes from the screen's fileList, so the click does not depend on listing
        // order; an mp4 opens in a chooser over a view intent of type video/mp4 with a file URI.
        shadowOf(screen.listView).performItemClick(screen.fileList.indexOf(video));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertEquals(Uri.fromFile(video), view.getData());
    }

    @Test
    public void sizeTurnsFromKbToMbAt1024Kb() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 1048575 bytes is 1023.999 Kb and is shown truncated as 1023 Kb; 1048576 is exactly 1024
        // Kb, the point where the text switches to 1 Mb.
        ListAdapter adapter = new ListAdapter(context, Arrays.asList(
                sized(context.getCacheDir(), "below", 1048575), sized(context.getCacheDir(), "at", 1048576)));
        FrameLayout parent = new FrameLayout(context);
        assertEquals("1023 Kb", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tvFileSize)).getText().toString());
        assertEquals("1 Mb", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.tvFileSize)).getText().toString());
    }
}
