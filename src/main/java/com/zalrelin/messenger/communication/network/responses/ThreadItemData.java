/*
 * Base for a thread item's content. Each method is a neutral default (null text, no attachments,
 * no buttons, empty view hooks), so subclasses override only what applies to them.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.zalrelin.messenger.ui.fragments.ThreadRecyclerAdapter;

public class ThreadItemData extends Union {
    public String getTextContent() {
        return null;
    }

    public boolean hasAttachments() {
        return false;
    }

    public boolean hasButtons() {
        return false;
    }

    public void onViewAttachedToWindow(ThreadRecyclerAdapter.ThreadViewHolder holder) {
    }

    public void onViewDetachedFromWindow(ThreadRecyclerAdapter.ThreadViewHolder holder) {
    }

    public void onViewRecycled(ThreadRecyclerAdapter.ThreadViewHolder holder) {
    }

    public void toCopyString(StringBuilder builder) {
    }
}
