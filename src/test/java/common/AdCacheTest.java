/*
 * Checks the ad cache's expiry. Values stored with a lifetime in seconds read back while fresh,
 * are kept on disk behind a timestamp prefix, vanish after their lifetime, and can be removed
 * early.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cipher.TimestampToken;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    @Test
    public void cachedValueReadsBackBeforeItsTimeAndIsGoneAfterIt() throws Exception {
        AdCache cache = AdCache.getInstance(RuntimeEnvironment.getApplication());
        // A one-second lifetime, short enough to expire during the sleep below.
        cache.put("width", "320", 1);
        cache.put("ad", "ad", 1800);
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("ad_cache", 0).getString("width", null);
        // The raw preference holds a timestamp-prefixed form, not the bare "320".
        assertTrue(TimestampToken.hasTimestampPrefix(stored.getBytes()));
        assertEquals("320", cache.getAsString("width"));
        // 1.1 seconds outlasts the one-second entry but not the 1800-second one.
        Thread.sleep(1100);
        assertNull(cache.getAsString("width"));
        assertEquals("ad", cache.getAsString("ad"));
        cache.remove("ad");
        assertNull(cache.getAsString("ad"));
    }
}
