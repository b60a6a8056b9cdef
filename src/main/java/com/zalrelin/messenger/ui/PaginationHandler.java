/*
 * Paging contract: receives scroll events and lets callers switch the enabled and loading states.
 */
package com.zalrelin.messenger.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface PaginationHandler {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void setEnabled(boolean enabled);

    void setLoading(boolean loading);
}
