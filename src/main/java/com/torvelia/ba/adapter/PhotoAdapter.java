/*
 * Feeds a RecyclerView one photo cell for each path in the caller's list, then one add cell while
 * there is room. The count and the type of each position come from the list's size at the moment
 * they are asked for. So positions below the size are photos, and the position equal to the size
 * is the add cell.
 */
package com.torvelia.ba.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvelia.ba.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The chosen photos, then an "add" cell while fewer than MAX_COUNT are chosen. The list is the
 * caller's own: after changing it the caller calls notifyDataSetChanged.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int MAX_COUNT = 9;

    private final Context context;
    private final ArrayList<String> photoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than TYPE_ADD gets the photo layout.
        int layout = viewType == TYPE_ADD ? R.layout.cell_photo_add_item : R.layout.cell_photo_item;
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            // The cast needs the photo cell's root view to be an ImageView; the add cell binds
            // nothing.
            Glide.with(context).load(new File(photoPaths.get(position))).into((ImageView) holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        int count = photoPaths.size();
        // With 3 paths this gives 4 cells, the last one for adding. With 9 paths it gives 9 cells
        // and no add cell. More than MAX_COUNT paths are all shown.
        return count < MAX_COUNT ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 with 3 paths is past the last photo, so it is the add cell.
        return position < photoPaths.size() ? TYPE_PHOTO : TYPE_ADD;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
