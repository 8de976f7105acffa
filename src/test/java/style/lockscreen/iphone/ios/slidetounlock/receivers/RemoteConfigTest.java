/*
 * Serves a config from a local HTTP server, points Constants.BASE_URL at it and sends a
 * connectivity broadcast. That makes the app fetch the config from a folder named after the
 * package and store its values in "pre_lock". Tests check the stored values and read the ad orders
 * back through two AdConfigStore classes. They also check that nothing is stored offline or when
 * the main section lacks a key, while a missing ad list still lets the main values be stored.
 * "LOAD_3" appearing is taken as the sign that storing has finished.
 */
package style.lockscreen.iphone.ios.slidetounlock.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import configserver.ConfigServer;
import core.Constants;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String PACKAGE = "style.lockscreen.iphone.ios.slidetounlock";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("pre_lock", 0);
    private HttpServer server;

    private void serve(Path folder) throws Exception {
        // Port 0 lets the system pick a free port; BASE_URL is static and read by app code, so it
        // must be set before the broadcast.
        server = ConfigServer.start(folder.toAbsolutePath().normalize(), 0);
        Constants.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Serves the sample config with one piece of text replaced. */
    private void serveSampleWith(String text, String replacement) throws Exception {
        // Copies the sample into a temporary folder laid out the same way, so the stub file stays
        // untouched.
        Path folder = Files.createTempDirectory("config");
        Files.createDirectories(folder.resolve(PACKAGE));
        // Relative to the working directory, so tests must run from the project root; new String
        // uses the default charset.
        String json = new String(Files.readAllBytes(Paths.get("stubs/configserver", PACKAGE, "config.json")));
        Files.write(folder.resolve(PACKAGE).resolve("config.json"), json.replace(text, replacement).getBytes());
        serve(folder);
    }

    @After
    public void tearDown() {
        // Null when serve never ran; stop(0) does not wait for exchanges in progress.
        if (server != null) server.stop(0);
    }

    /** Sends the connectivity broadcast, then lets the request and its callback run for up to ms. */
    private void connectivityChanges(long ms) throws InterruptedException {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Polls in 50 ms steps until "LOAD_3" exists or ms runs out, idling the main looper so
        // work posted there runs; 1500 allows at most 30 rounds. The last idle catches work posted
        // during the final sleep.
        for (long t = 0; t < ms && !prefs.contains("LOAD_3"); t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchedConfigIsStoredAndItsAdOrdersReadBackThroughTheAdClasses() throws Exception {
        serve(Paths.get("stubs/configserver"));
        // A ceiling only; the loop ends once LOAD_3 is written.
        connectivityChanges(10000);
        assertEquals(3, prefs.getInt("intercount", 0));
        assertEquals(2, prefs.getInt("nativecount", 0));
        assertEquals(4, prefs.getInt("adnum", 0));
        assertTrue(prefs.getBoolean("INTERON", false));
        assertTrue(prefs.getBoolean("NATIVEON", false));
        assertFalse(prefs.getBoolean("deviceadmin", true));
        assertTrue(prefs.getBoolean("backfill", false));
        assertEquals(1, prefs.getInt("rateus", 0));
        assertEquals(5, prefs.getInt("SCREEN_NUM", 0));
        // AD_1 through AD_8 each hold their placement name.
        for (int i = 1; i <= 8; i++) assertEquals("FB_PLACEMENT_" + i, prefs.getString("AD_" + i, null));
        assertEquals(1, prefs.getInt("LOAD_1", 0));
        assertEquals(9, prefs.getInt("LOAD_2", 0));
        assertEquals(2, prefs.getInt("LOAD_3", 0));
        // Stored ad orders read back as lists, through getAdOrder in one class and getAdList in
        // the other.
        assertEquals(Arrays.asList("1", "2"), new lib.AdConfigStore().getAdOrder(context, "INTERADS"));
        assertEquals(Arrays.asList("2", "1", "3"), new r.AdConfigStore().getAdList(context, "ONSCREEN"));
        assertEquals(Arrays.asList("1", "2"), new lib.AdConfigStore().getAdOrder(context, "ONMAIN"));
    }

    @Test
    public void offlineNothingIsFetched() throws Exception {
        serve(Paths.get("stubs/configserver"));
        // No active network counts as offline, so nothing is fetched; a short wait suffices since
        // LOAD_3 never appears.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        connectivityChanges(1500);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void configMissingAKeyInMainChangesNoPreference() throws Exception {
        // Renaming "load_3" drops that key; a missing key in the main section leaves every
        // preference unwritten, not just LOAD_3.
        serveSampleWith("\"load_3\": 2", "\"unused\": 2");
        connectivityChanges(1500);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void configMissingAnAdListStoresMainButNoList() throws Exception {
        // Without the "native_ad" section the main values are stored, but no INTERADS order is.
        serveSampleWith("\"native_ad\"", "\"unused\"");
        connectivityChanges(10000);
        assertEquals(2, prefs.getInt("LOAD_3", 0));
        assertEquals(null, new lib.AdConfigStore().getAdOrder(context, "INTERADS"));
    }
}
