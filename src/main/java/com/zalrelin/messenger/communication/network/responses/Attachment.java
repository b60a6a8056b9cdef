/*
 * Holds one attachment of a thread item and forwards view lifecycle, copy text and local
 * conversion calls to its type-specific data object. Every forwarding method except
 * toLocalAttachment skips the call when data is null.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;
import android.view.LayoutInflater;

import app.binding.AttachmentViewHolder;
import com.zalrelin.messenger.ui.ViewBindingFactory;
import com.zalrelin.messenger.ui.fragments.ThreadRecyclerAdapter;

/**
 * An attachment of a thread item, with its type specific data.
 */
public class Attachment {
    public AttachmentInputType type;
    public String title;
    public String originalTitle;
    public String url;
    public String dataID;
    public AttachmentData data;

    public void onBind(AttachmentViewHolder holder, ThreadItem item, ViewBindingFactory factory, LayoutInflater inflater) {
        if (data != null) {
            data.onBind(holder, item, this, factory, inflater);
        }
    }

    public void onViewAttachedToWindow(ThreadRecyclerAdapter.ThreadViewHolder viewHolder) {
        if (data != null) {
            data.onViewAttachedToWindow(viewHolder);
        }
    }

    public void onViewDetachedFromWindow(ThreadRecyclerAdapter.ThreadViewHolder viewHolder) {
        if (data != null) {
            data.onViewDetachedFromWindow(viewHolder);
        }
    }

    public void onViewRecycled(ThreadRecyclerAdapter.ThreadViewHolder viewHolder) {
        if (data != null) {
            data.onViewRecycled(viewHolder);
        }
    }

    public void toCopyString(StringBuilder builder) {
        if (!TextUtils.isEmpty(title)) {
            builder.append(title);
        }
        // The length is recorded after the title, so the colon lands between the title and
        // whatever the data appends. For example, title "Report" plus data text "X" gives
        // "Report:X". If the data appends nothing, no colon is added. With an empty title the text
        // starts with ":".
        int lengthBeforeData = builder.length();
        if (data != null) {
            data.toCopyString(builder);
        }
        if (builder.length() != lengthBeforeData) {
            builder.insert(lengthBeforeData, ":");
        }
    }

    /**
     * Needs data to be set, because the call goes to it with no null check.
     */
    public LocalAttachment toLocalAttachment(String localId) {
        return data.toLocalAttachment(localId, this);
    }
}
