/*
 * Covers MainActivity's navigation items for sponsors, sharing the app and the content report
 * form. click performs an item's click and returns the intent MainActivity started. Tests then
 * pass that intent to Robolectric.buildActivity to open the target screen. The sponsor tests
 * depend on the server's sponsors file, which one test empties and restores in finally. The report
 * tests read the server's stored reports back through stored to see whether a suggestion arrived.
 */
package com.ixvoro.video.videolder;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixvoro.video.videolder.Contentprivacy.ContentPrivacy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavActionsTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void sponsorShowsFirstAdWhoseImageOpensItsLinkAndCrossCloses() throws Exception {
        SponsorActivity sponsor = Robolectric.buildActivity(SponsorActivity.class, click(R.id.nav_sponsors)).setup().get();
        ImageView image = (ImageView) sponsor.findViewById(R.id.img_main_spon_ad);
        ImageView cross = (ImageView) sponsor.findViewById(R.id.img_cross);
        // the images are cleared when Picasso starts on them and set when it has them
        assertTrue(AppTestSupport.until(() -> sponsor.url != null && image.getDrawable() != null && cross.getDrawable() != null));
        // The image opens the sponsor's link as a view intent; the test expects the first ad's
        // link.
        image.performClick();
        Intent link = shadowOf(sponsor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.otherapp", link.getDataString());
        cross.performClick();
        // The cross finishes the activity rather than only hiding a view.
        assertTrue(sponsor.isFinishing());
    }

    @Test
    public void sponsorImageWithoutAnAdOpensNothing() throws Exception {
        Path sponsors = Paths.get("target", "stand-in-data", "sponsors.json");
        byte[] stored = Files.readAllBytes(sponsors);
        // An empty ad array leaves the screen with no link to open.
        Files.write(sponsors, "{\"All Downloader Sponser Ads\": []}".getBytes("UTF-8"));
        try {
            SponsorActivity sponsor = Robolectric.buildActivity(SponsorActivity.class, click(R.id.nav_sponsors)).setup().get();
            // Waits for the empty answer to be handled, and the loop below drains every intent
            // started so far, so the final check sees only what the image click starts.
            AppTestSupport.settle(1000);
            while (shadowOf(sponsor).getNextStartedActivity() != null) ; // what was started before
            sponsor.findViewById(R.id.img_main_spon_ad).performClick();
            assertEquals(null, shadowOf(sponsor).getNextStartedActivity());
        } finally {
            Files.write(sponsors, stored);
        }
    }

    @Test
    public void shareStartsTextChooserWithStoreLink() {
        // Share starts a chooser that wraps a plain-text intent whose text is the app's store
        // page.
        Intent chooser = click(R.id.nav_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvoro.video.videolder", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void filledReportIsStoredByServerAndFormCleared() throws Exception {
        ContentPrivacy form = Robolectric.buildActivity(ContentPrivacy.class, click(R.id.nav__more_content)).setup().get();
        // System.nanoTime makes each run's suggestion unique, so finding it among the stored
        // reports shows that this run posted it.
        String suggestion = "Add more sites " + System.nanoTime();
        submit(form, "Ann", "ann@example.com", suggestion);
        assertTrue(AppTestSupport.until(() -> "Email sent".equals(ShadowToast.getTextOfLatestToast())));
        // Success is judged by the toast text and by the suggestion field being emptied.
        assertEquals("", field(form, R.id.et_suggest).getText().toString());
        assertTrue(stored().contains(suggestion));
    }

    @Test
    public void reportNamesFirstEmptyFieldInOrderAndPostsNothing() throws Exception {
        // Built without MainActivity's intent, since the validation checks need no extras.
        ContentPrivacy form = Robolectric.buildActivity(ContentPrivacy.class).setup().get();
        String suggestion = "Not sent " + System.nanoTime();
        // Each submit fills one more field, so the toast names the first empty field in the order
        // name, email, suggestion.
        submit(form, "", "", suggestion);
        assertEquals("Name Field is Empty", ShadowToast.getTextOfLatestToast());
        submit(form, "Ann", "", suggestion);
        assertEquals("Email Field is Empty", ShadowToast.getTextOfLatestToast());
        submit(form, "Ann", "ann@example.com", "");
        assertEquals("Suggestion Field is Empty", ShadowToast.getTextOfLatestToast());
        // Waits long enough that any post would have reached the server before the suggestion is
        // checked to be absent.
        AppTestSupport.settle(500);
        assertFalse(stored().contains(suggestion));
    }

    Intent click(int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each click is paired with exactly one
        // read; it gives null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    static EditText field(Activity form, int id) {
        return (EditText) form.findViewById(id);
    }

    /**
     * All three fields are overwritten before the click, so text from an earlier submit never
     * carries over.
     */
    static void submit(Activity form, String name, String email, String suggestion) {
        field(form, R.id.et_name).setText(name);
        field(form, R.id.et_email).setText(email);
        field(form, R.id.et_suggest).setText(suggestion);
        form.findViewById(R.id.img_submit_btn).performClick();
    }

    /** What the stand-in server holds of the posted reports. */
    static String stored() throws Exception {
        // Reads the whole stored reports page as text; the tests only search it for substrings.
        try (Scanner in = new Scanner(new URL("http://videoapp.example/App/wp-content/apis/all-video-downloader-2018/"
                + "suggestion-email-for=downloader/index.php").openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
