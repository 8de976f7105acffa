/*
 * Callback that SongLoadTask calls with its finished list of songs.
 */
package common;

import java.util.ArrayList;

public interface SongLoadListener {
    void onSongsLoaded(ArrayList<SongItem> songs);
}
