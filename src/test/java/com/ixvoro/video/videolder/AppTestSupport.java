package com.ixvoro.video.videolder;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvoro.video.videolder.Activities.Main2Activity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start command: the stand-in server, waiting for network callbacks and
 * the wallpaper home's buttons.
 */
public class AppTestSupport {
    /**
     * Starts the stand-in server (stubs/server) in its own JVM, on a fresh copy of stubs/data, unless
     * it is already up; what it started, it stops at exit.
     */
    public static synchronized void serverUp() throws Exception {
        androidRetrofit();
        if (answers()) return;
        Path copy = Paths.get("target", "stand-in-data");
        copy(Paths.get("stubs", "data"), copy);
        if (new ProcessBuilder("bash", "stubs/server.sh", "start", copy.toString()).inheritIO().start().waitFor() == 0) {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    new ProcessBuilder("bash", "stubs/server.sh", "stop").inheritIO().start().waitFor();
                } catch (Exception ignored) {
                }
            }));
        }
    }

    /**
     * Retrofit picks its platform once, by the VM's name: on a device (Dalvik) it answers on the main
     * thread, as the app's callbacks expect. Robolectric runs on a JVM, so it is picked here as on a device.
     */
    static void androidRetrofit() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestSupport.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    static boolean answers() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(target);
                else Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Lets the main looper and the network threads run for about the given time. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Waits until the condition holds (network runs on real threads), up to ten seconds. */
    public static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) settle(50);
        return condition.getAsBoolean();
    }

    /** Clicks the wallpaper home's (Main2Activity's) button of that text. */
    public static void press(Main2Activity home, String text) {
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.llButtons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((Button) buttons.getChildAt(i)).getText().toString().equals(text)) buttons.getChildAt(i).performClick();
        }
    }
}
