package com.zalrelin.messenger.communication.network.responses;

import android.view.LayoutInflater;

import app.binding.AttachmentViewHolder;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.fragments.ThreadRecyclerAdapter;

/**
 * The type Attachment data.
 */
public abstract class AttachmentData {
    /**
     * Bind the data to a view holder
     *
     * @param holder     The view holder.
     * @param item       The thread item
     * @param attachment The holding attachment object
     * @param factory    The factory for view bindings
     * @param inflater   The inflater
     */
    public abstract void onBind(AttachmentViewHolder holder, ThreadItem item, Attachment attachment, ViewBindingFactory factory, LayoutInflater inflater);

    /**
     * Called when a view is attached to the window.
     *
     * @param viewHolder the view holder
     */
    public void onViewAttachedToWindow(ThreadRecyclerAdapter.ThreadViewHolder viewHolder) {
    }

    /**
     * Called when a view is detached from the window.
     *
     * @param viewHolder the view holder
     */
    public void onViewDetachedFromWindow(ThreadRecyclerAdapter.ThreadViewHolder viewHolder) {
    }

    /**
     * Called when a view is recycled.
     *
     * @param viewHolder the view holder
     */
    public void onViewRecycled(ThreadRecyclerAdapter.ThreadViewHolder viewHolder) {
    }

    /**
     * Appends nothing by default, so the caller adds no colon for data types that do not override
     * this.
     */
    public void toCopyString(StringBuilder builder) {

    }

    /**
     * Converts this data into a local attachment; the holding attachment supplies the id, title
     * and type.
     */
    public abstract LocalAttachment toLocalAttachment(String localId, Attachment attachment);
}
