/*
 * Each MediaStore row becomes a SongItem whose uri is the audio collection uri with the row id
 * appended. The list, empty when the query finds nothing or fails, is delivered through
 * onPostExecute on the main thread.
 */
package common;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

/** Reads the device's music from the MediaStore off the main thread and hands the list on. */
public class SongLoadTask extends AsyncTask<Void, Void, ArrayList<SongItem>> {
    private final Context context;
    private final SongLoadListener listener;

    public SongLoadTask(Context context, SongLoadListener listener) {
        // The application context is kept instead of the caller's, so a screen that is closed
        // while the query runs is not held through it.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected ArrayList<SongItem> doInBackground(Void... params) {
        ArrayList<SongItem> songs = new ArrayList<>();
        Uri music = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(music,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            // query can return null; the null check then leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                // The column indexes follow the projection: 0 is the id, 1 the title and 2 the
                // artist.
                songs.add(new SongItem(cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(music, cursor.getLong(0))));
            }
        } catch (SecurityException e) {
            // The exception is logged, and the songs read so far, possibly none, are still
            // returned.
            e.printStackTrace();
        }
        return songs;
    }

    @Override
    protected void onPostExecute(ArrayList<SongItem> songs) {
        listener.onSongsLoaded(songs);
    }
}
