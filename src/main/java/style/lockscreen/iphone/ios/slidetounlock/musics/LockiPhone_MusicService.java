/*
 * A bound service that plays a song list through one MediaPlayer. A client sets the list and an
 * index; play() then resets the player, sets the song's URI and prepares asynchronously.
 * onPrepared starts playback, and onCompletion moves to the next song, so the list loops. Each
 * play() also sends the title, artist and index to LockiPhone_LockScreenLayout's instance when one
 * exists.
 */
package style.lockscreen.iphone.ios.slidetounlock.musics;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.util.ArrayList;

import common.SongItem;
import style.lockscreen.iphone.ios.slidetounlock.layouts.LockiPhone_LockScreenLayout;

/**
 * Plays the song list with one MediaPlayer; next and previous wrap round at both ends. Each song it
 * starts is shown on the lock screen's layout, when there is one.
 */
public class LockiPhone_MusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    /**
     * Clients in the same process cast the binder to MusicBinder and call getService() to reach
     * this object directly.
     */
    private final IBinder binder = new MusicBinder();
    private final MediaPlayer player = new MediaPlayer();
    private ArrayList<SongItem> songs = new ArrayList<>();
    private int currentSong;

    public class MusicBinder extends Binder {
        public LockiPhone_MusicService getService() {
            return LockiPhone_MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setSongs(ArrayList<SongItem> songs) {
        this.songs = songs;
    }

    public void setCurrentSong(int index) {
        currentSong = index;
    }

    /**
     * currentSong must index into songs, or get() throws. reset() returns the player to idle, the
     * only state in which setDataSource is allowed, so a song can replace one that is playing.
     */
    public void play() {
        player.reset();
        SongItem song = songs.get(currentSong);
        try {
            player.setDataSource(getApplicationContext(), song.getUri());
            player.prepareAsync();
            LockiPhone_LockScreenLayout lockScreen = LockiPhone_LockScreenLayout.getInstance();
            // The lock screen is updated as soon as preparation is requested, before the song
            // actually starts.
            if (lockScreen != null) {
                lockScreen.setSong(song.getTitle(), song.getArtist(), currentSong);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playNext();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.start();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void playNext() {
        // Wraps forward: with 3 songs, index 2 becomes (2 + 1) % 3 = 0. An empty list divides by
        // zero here.
        currentSong = (currentSong + 1) % songs.size();
        play();
    }

    public void playPrevious() {
        // Adding the size keeps the left side non-negative, because Java's % keeps the sign of the
        // dividend: with 3 songs, index 0 becomes (0 - 1 + 3) % 3 = 2.
        currentSong = (currentSong - 1 + songs.size()) % songs.size();
        play();
    }

    @Override
    public void onDestroy() {
        // After release() the player can't be used again, so no call may reach it once the service
        // is destroyed.
        player.release();
        super.onDestroy();
    }
}
