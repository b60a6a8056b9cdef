/*
 * Adapts a RecyclerView scroll listener to paging. Each scroll event is forwarded to a
 * PaginationHandler, which requests pages back through loadPage; loadPage passes them to the
 * subclass's onLoadMore. The constructor chooses the handler from maxPages.
 */
package com.zalrelin.messenger.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener implements PageLoadListener {
    private final PaginationHandler delegate;

    public abstract void onLoadMore(int page);

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        // Defaults maxPages to 1, which selects near-end paging.
        this(layoutManager, 1);
    }

    @Override
    public void loadPage(int page) {
        onLoadMore(page);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.delegate.onScrolled(recyclerView, dx, dy);
    }

    public void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
    }

    public void setLoading(boolean loading) {
        this.delegate.setLoading(loading);
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int maxPages) {
        // Exactly 1 selects NearEndPaginator; any other value, such as 0 or 2, selects
        // NearStartPaginator.
        if (maxPages == 1) {
            this.delegate = new NearEndPaginator(layoutManager, this);
            return;
        }
        this.delegate = new NearStartPaginator(layoutManager, this);
    }
}
