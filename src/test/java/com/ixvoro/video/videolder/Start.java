package com.ixvoro.video.videolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=Start).
 * Opens the launcher, or -Dstart="ActivityClass key=value ... click=viewId ...", in Robolectric,
 * follows the activities it starts, saves a PNG of each screen into screens/ and prints which
 * activity is in front. With no -Dstart it opens the intro pager and clicks skip. A value such as
 * "@drawable/bg" is given as that resource's id, in a string.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {
    int shot = 0;

    @Test
    public void start() throws Exception {
        AppTestSupport.serverUp();
        String spec = System.getProperty("start", "").trim();
        if (spec.isEmpty()) spec = "SplashPagerActivity click=skip";
        String[] words = spec.split("\\s+");
        String name = words[0].startsWith("com.") ? words[0] : "com.ixvoro.video.videolder." + words[0];
        Intent intent = new Intent();
        Context app = RuntimeEnvironment.getApplication();
        for (String word : words) {
            String[] pair = word.split("=", 2);
            if (pair.length != 2 || pair[0].equals("click")) continue;
            intent.putExtra(pair[0], pair[1].startsWith("@")
                    ? String.valueOf(app.getResources().getIdentifier(pair[1].substring(1), null, app.getPackageName())) : pair[1]);
        }
        intent.setClassName("com.ixvoro.video.videolder", name);
        Activity activity = open(intent);
        for (String word : words) {
            if (!word.startsWith("click=")) continue;
            int id = activity.getResources().getIdentifier(word.substring(6), "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? show(activity) : open(next);
        }
    }

    /** Saves the screen, then opens what it started, as Android would, until nothing new is started. */
    Activity show(Activity activity) throws Exception {
        AppTestSupport.settle(3000);
        File dir = new File("screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // the first drawing starts the images' cross-fades (Glide's), which are over by the second
        root.draw(new Canvas(bitmap));
        AppTestSupport.settle(500);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("In front: " + activity.getClass().getName() + " (screenshot " + png.getAbsolutePath() + ")");
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? activity : open(next);
    }

    Activity open(Intent intent) throws Exception {
        return show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get());
    }
}
