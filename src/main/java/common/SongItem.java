package common;

import android.net.Uri;

/** One song of the device's music: its title, artist, and the uri it plays from. */
public class SongItem {
    private final String title;
    private final String artist;
    private final Uri uri;

    public SongItem(String title, String artist, Uri uri) {
        this.title = title;
        this.artist = artist;
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public Uri getUri() {
        return uri;
    }
}
