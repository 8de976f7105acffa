/*
 * Checks song loading and playback. A content provider under the MediaStore authority answers each
 * query with two rows, which SongLoadTask loads into a callback. SongAdapter lists the songs, and
 * LockiPhone_MusicService plays, pauses, resumes and wraps around the list. The shadow media
 * player can prepare a source only once media info is registered for it, so loadTwoSongs adds a
 * 60-second entry per song. The method is public so the lock screen tests can reuse it.
 */
package style.lockscreen.iphone.ios.slidetounlock.musics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import common.SongAdapter;
import common.SongItem;
import common.SongLoadTask;
import style.lockscreen.iphone.ios.slidetounlock.R;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /** The device's MediaStore with two songs in it. */
    public static class TwoSongs extends ContentProvider {
        /**
         * True marks the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come from the caller's projection, and each row gives id, title and artist
            // in that order. That projection must name three columns in that order. The uri,
            // selection and sort are ignored, so every query returns both rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "Alpha", "Ann"});
            cursor.addRow(new Object[]{2L, "Beta", "Bob"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Returns no type; insert, delete and update change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Loads the two songs as the lock screen does, and lets their players prepare. */
    public static ArrayList<SongItem> loadTwoSongs(Context context) throws Exception {
        // Routes content queries for the MediaStore authority to TwoSongs.
        Robolectric.setupContentProvider(TwoSongs.class, MediaStore.AUTHORITY);
        final ArrayList<SongItem> songs = new ArrayList<>();
        new SongLoadTask(context, songs::addAll).execute();
        // Up to 100 rounds 20 ms apart (about 2 s), idling the main looper so a result posted
        // there is delivered; ends early once songs arrive, and returns an empty list if none do.
        for (int i = 0; i < 100 && songs.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (SongItem song : songs) {
            // Duration 60000 ms, no preparation delay; a source without an entry fails to prepare.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, song.getUri()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        return songs;
    }

    @Test
    public void twoSongsAreListedPlayedPausedAndSkippedRoundBothEnds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<SongItem> songs = loadTwoSongs(context);
        assertEquals(2, songs.size());
        SongAdapter adapter = new SongAdapter(context, songs, -1);
        // Row 1 shows the second song, "Beta".
        TextView title = adapter.getView(1, null, new FrameLayout(context)).findViewById(R.id.tv_song_title);
        assertEquals("Beta", title.getText().toString());

        LockiPhone_MusicService service = Robolectric.buildService(LockiPhone_MusicService.class).create().get();
        service.setSongs(songs);
        service.setCurrentSong(1);
        service.play();
        // Lets preparation complete so playback starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());
        // Matches the 60000 ms registered above.
        assertEquals(60000, service.getDuration());
        service.pause();
        assertFalse(service.isPlaying());
        service.resume();
        assertTrue(service.isPlaying());

        // From index 1, the last song, next wraps to index 0, and previous wraps back to 1; each
        // is checked through the player's data source.
        service.playNext();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(context, songs.get(0).getUri()), shadowOf(player(service)).getDataSource());
        service.playPrevious();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(context, songs.get(1).getUri()), shadowOf(player(service)).getDataSource());
        assertTrue(service.isPlaying());
    }

    private static android.media.MediaPlayer player(LockiPhone_MusicService service) throws Exception {
        // Reads the private "player" field by reflection to see the exact MediaPlayer the service
        // uses; renaming that field breaks this helper.
        java.lang.reflect.Field field = LockiPhone_MusicService.class.getDeclaredField("player");
        field.setAccessible(true);
        return (android.media.MediaPlayer) field.get(service);
    }
}
