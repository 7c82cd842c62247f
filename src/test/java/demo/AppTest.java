/*
 * Gives each Robolectric test a LaiwanServer on port 8765, the port in laiwanUrl, started before
 * each test and stopped after it. It also has helpers that start MainActivity, wait for a
 * condition and find log messages by tag and text prefix.
 */
package demo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import laiwan.LaiwanServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Each test class gets a JVM of its own (see the pom) and the Laiwan stand-in on loopback. */
public abstract class AppTest {
    HttpServer laiwan;

    @Before
    public void startLaiwan() throws Exception {
        laiwan = LaiwanServer.start(8765);
    }

    @After
    public void stopLaiwan() {
        // A delay of 0 stops the server without waiting for exchanges that are still open.
        laiwan.stop(0);
    }

    static MainActivity startActivity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done holds, for 20 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds with a 100 ms sleep make the 20 s limit. Each idle runs what has been posted
        // to the main looper, and the sleep gives io threads, such as the Laiwan request, time to
        // finish.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Fails the test when the time runs out before the condition holds.
        assertTrue(done.getAsBoolean());
    }

    static List<String> logs(String tag, String prefix) {
        // ShadowLog keeps every message logged during the test, grouped by tag; only the message
        // text is used here.
        return ShadowLog.getLogsForTag(tag).stream().map((log) -> log.msg)
                .filter((msg) -> msg.startsWith(prefix)).collect(Collectors.toList());
    }
}
