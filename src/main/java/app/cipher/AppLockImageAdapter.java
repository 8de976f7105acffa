/*
 * Binds a list of AppLockImageItem records to RecyclerView rows. Each row shows a thumbnail loaded
 * from a local file path, an app name and a date. Tapping a row opens AppLockImageActivity with
 * that item's id. The adapter keeps a reference to the caller's list rather than a copy, so the
 * row count follows that list.
 */
package app.cipher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import style.lockscreen.iphone.ios.slidetounlock.AppLockImageActivity;
import style.lockscreen.iphone.ios.slidetounlock.R;

public class AppLockImageAdapter extends RecyclerView.Adapter<AppLockImageAdapter.ImageViewHolder> {
    private List<AppLockImageItem> images;
    private Context context;

    public AppLockImageAdapter(Context context, List<AppLockImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the XML layout params apply
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final AppLockImageItem item = images.get(position);

        // Picasso loads the file off the main thread. item.getPath() must not be null, because new
        // File(null) throws NullPointerException.
        Picasso.with(context)
                .load(Uri.fromFile(new File(item.getPath())))
                .into(holder.thumbnail);

        holder.appNameText.setText(item.getAppName());
        holder.dateText.setText(item.getDate());

        FontHelper.applyFont(context, holder.appNameText);
        FontHelper.applyFont(context, holder.dateText);

        // The listener is replaced on every bind and captures that bind's item, so a recycled
        // holder always opens the item it currently shows.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AppLockImageActivity.class);
                // The id travels under the key "data", so the opened activity must read that key
                // with the same type.
                intent.putExtra("data", item.getId());

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public View itemContainer;
        public ImageView thumbnail;
        public TextView appNameText;
        public TextView dateText;

        public ImageViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image);
            appNameText = itemView.findViewById(R.id.tv_app_name);
            dateText = itemView.findViewById(R.id.tv_date);
            // itemContainer is the view that onBindViewHolder makes clickable.
            itemContainer = itemView.findViewById(R.id.item_image);
        }
    }
}
