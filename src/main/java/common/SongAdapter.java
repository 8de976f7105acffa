/*
 * Binds a list of SongItem to item_song rows, reusing recycled rows when given, and keeps the
 * index of the playing song. Changing that index redraws the list so the marked row moves.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import style.lockscreen.iphone.ios.slidetounlock.R;

/** The rows of the song list, title over artist; the song that plays is marked. */
public class SongAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<SongItem> songs;
    /**
     * The position in songs of the playing song; a value no row has, such as -1, marks nothing.
     */
    private int currentSong;

    public SongAdapter(Context context, ArrayList<SongItem> songs, int currentSong) {
        this.context = context;
        this.songs = songs;
        this.currentSong = currentSong;
    }

    public void setCurrentSong(int position) {
        currentSong = position;
        // Without this call, visible rows keep their old colours until they are next bound.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tv_song_title);
        title.setText(songs.get(position).getTitle());
        // The colour is set on every bind, not only for the current row, because a recycled view
        // may still be red from the song it showed before.
        title.setTextColor(position == currentSong ? Color.RED : Color.WHITE);
        ((TextView) convertView.findViewById(R.id.tv_song_artist)).setText(songs.get(position).getArtist());
        return convertView;
    }
}
