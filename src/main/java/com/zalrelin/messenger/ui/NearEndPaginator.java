/*
 * Triggers paging once the first visible item comes within five positions of the last screenful of
 * items.
 */
package com.zalrelin.messenger.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NearEndPaginator extends ScrollLoadHandler {
    private final LinearLayoutManager layoutManager;

    public NearEndPaginator(LinearLayoutManager layoutManager, PageLoadListener pageLoadListener) {
        super(pageLoadListener);
        this.layoutManager = layoutManager;
    }

    @Override
    protected boolean isNearEnd(RecyclerView recyclerView) {
        // Example: with 50 items and 10 children, first visible 35 gives 40 <= 40 (true) and 34
        // gives 40 <= 39 (false).
        return this.layoutManager.getItemCount() - recyclerView.getChildCount() <= this.layoutManager.findFirstVisibleItemPosition() + 5;
    }
}
