/*
 * Binds a photo homework's chosen LocalMedia pictures into a grid. While the list holds fewer than
 * MAX pictures, one extra add cell follows them. The position equal to the list size is that add
 * cell, and tapping it calls openPicker. The other cells load the compressed path, or the original
 * path when there is none. Their delete mark removes the item from the list passed to setList and
 * redraws the grid. Taps on a picture go to the optional OnItemClickListener.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.databinding.GvFilterImageBinding;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo homework's pictures in a grid, each with a delete mark, and after them an "add" cell
 * (while fewer than MAX are chosen) that asks the screen to open the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * At 15 pictures the add cell is no longer shown.
     */
    public static final int MAX = 15;

    /** The screen that opens the picture picker. */
    public interface OnAddPicClickListener {
        void openPicker();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final LayoutInflater inflater;
    private final OnAddPicClickListener addListener;
    /**
     * The caller's own list is stored, so deletes made here change that list too.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener itemListener;

    public GridImageAdapter(Context context, OnAddPicClickListener addListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    /**
     * No redraw is triggered here; the caller must notify the adapter.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // A null list reads as empty; a new empty list is returned on each call and is not kept.
        return list == null ? new ArrayList<>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    private boolean isAddCell(int position) {
        return position == getData().size();
    }

    @Override
    public int getItemCount() {
        int size = getData().size();
        // For example, 3 pictures give 4 cells with add last, while 15 pictures give 15 cells and
        // no add cell.
        return size < MAX ? size + 1 : size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.binding.fiv.setImageResource(R.drawable.icon_add_image);
            // INVISIBLE rather than GONE keeps the delete mark's space in the layout.
            holder.binding.ivDel.setVisibility(View.INVISIBLE);
            // Listeners are set on every bind because a recycled holder may have been the add cell
            // or a picture cell before.
            holder.itemView.setOnClickListener(v -> addListener.openPicker());
            return;
        }
        LocalMedia media = getData().get(position);
        holder.binding.ivDel.setVisibility(View.VISIBLE);
        holder.binding.ivDel.setImageResource(R.drawable.icon_delete_image);
        Glide.with(holder.itemView.getContext()).load(media.getCompressPath() != null ? media.getCompressPath() : media.getPath())
                .centerCrop().into(holder.binding.fiv);
        holder.binding.ivDel.setOnClickListener(v -> {
            // The position is read at click time, since earlier deletes can shift it. NO_POSITION
            // and the add cell's index are ignored.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && at < getData().size()) {
                list.remove(at);
                // A full refresh also covers the add cell coming back, for example when the count
                // drops from 15 to 14.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // The reported position can be NO_POSITION (-1) for a holder that is being removed.
            if (itemListener != null) itemListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
