/*
 * Triggers paging when the list is scrolled close to its first item.
 */
package com.zalrelin.messenger.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NearStartPaginator extends ScrollLoadHandler {
    private final LinearLayoutManager layoutManager;

    public NearStartPaginator(LinearLayoutManager layoutManager, PageLoadListener pageLoadListener) {
        super(pageLoadListener);
        this.layoutManager = layoutManager;
    }

    @Override
    protected boolean isNearEnd(RecyclerView recyclerView) {
        // Positions 0 through 5 trigger and 6 does not; an empty list reports NO_POSITION, -1,
        // which also triggers.
        return this.layoutManager.findFirstVisibleItemPosition() <= 5;
    }
}
