/*
 * Checks the WhatsApp status browser, opened from the main screen's btn_browseWP button. It lists
 * the files in WhatsApp/Media/.Statuses on external storage. A tapped item is copied under its own
 * name into the UltraVideoDownloaderPro public folder, and a "Status Saved" toast is shown.
 */
package com.ixvoro.video.videolder;

import android.os.Environment;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    static ListView statusList() {
        // Each call opens a new browser screen, so the list shows the folder as it is at that
        // moment.
        return (ListView) SiteBrowserTest.open(R.id.btn_browseWP, BrowseWhatsAppStatus.class).findViewById(R.id.listview);
    }

    @Test
    public void statusesAreListedAndTheChosenOneCopied() throws Exception {
        // Before the folder exists, the list is empty.
        assertEquals(0, statusList().getAdapter().getCount());

        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        Files.write(new File(statuses, "a1.mp4").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(statuses, "b2.jpg").toPath(), new byte[]{4, 5});
        ListView list = statusList();
        assertEquals(2, list.getAdapter().getCount());

        // Item 1 is whichever file the adapter puts second; its copy must keep the same name and
        // the same bytes.
        File chosen = (File) list.getAdapter().getItem(1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertEquals("Status Saved", ShadowToast.getTextOfLatestToast());
        File copy = new File(Environment.getExternalStoragePublicDirectory("UltraVideoDownloaderPro"), chosen.getName());
        assertArrayEquals(Files.readAllBytes(chosen.toPath()), Files.readAllBytes(copy.toPath()));
    }
}
