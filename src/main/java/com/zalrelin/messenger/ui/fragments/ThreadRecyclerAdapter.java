package com.zalrelin.messenger.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of the older view-based message list of a thread. The built code names only its item
 * holder, which the attachment view hooks (attached, detached, recycled) receive.
 */
public class ThreadRecyclerAdapter {

    /**
     * Holds the view of one thread item.
     */
    public static class ThreadViewHolder extends RecyclerView.ViewHolder {
        public ThreadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
