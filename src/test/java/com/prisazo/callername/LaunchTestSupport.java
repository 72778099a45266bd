package com.prisazo.callername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import server.StubServer;

/** Shared by the launch tests: servers on the port the app's server_url names, and waiting. */
public final class LaunchTestSupport {
    /**
     * Must equal the port in that URL. Otherwise the app's requests reach no test server.
     */
    static final int PORT = 8089; // R.string.server_url

    /** Ad ids and network as before any config arrived (they are static). */
    public static void resetAds() {
        // Chained assignments set every id, and the network name, to "".
        AdManager.fbBannerId = AdManager.fbInterstitialId = AdManager.admobBannerId = "";
        AdManager.admobInterstitialId = AdManager.admobNativeId = AdManager.fbNativeId = AdManager.adNetwork = "";
        AdManager.moreApps.clear();
    }

    /** The stub server on PORT; waits while another run holds the port. */
    static StubServer stubServer() throws Exception {
        // Retries every 100 ms. After 300 retries, about 30 s, the BindException is rethrown.
        for (int i = 0; ; i++) {
            try {
                return StubServer.start(PORT);
            } catch (BindException e) {
                if (i == 300) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** A server on PORT answering every request with this status and body. */
    static HttpServer answering(int status, String body) throws Exception {
        for (int i = 0; ; i++) {
            try {
                // Binds to the loopback address only. A backlog of 0 lets the system pick its
                // default.
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
                http.createContext("/", ex -> {
                    byte[] b = body.getBytes(StandardCharsets.UTF_8);
                    // The request body is read to its end before the reply is sent.
                    ex.getRequestBody().readAllBytes();
                    // The length is the UTF-8 byte count, not the character count; "é" is 2 bytes
                    // but 1 char.
                    ex.sendResponseHeaders(status, b.length);
                    ex.getResponseBody().write(b);
                    ex.close();
                });
                http.start();
                return http;
            } catch (BindException e) {
                if (i == 300) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** Runs the main looper (and its clock) until cond holds; HTTP and AsyncTasks run on real threads. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // There are up to 500 rounds. Each advances the looper clock 10 ms and sleeps 20 ms of
        // real time, so the wait fails after at least 10 s of sleeping.
        for (int i = 0; i < 500; i++) {
            // Advancing the clock fires delayed messages, and the sleep gives the real HTTP and
            // AsyncTask threads time to post back.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
