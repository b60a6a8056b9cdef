/*
 * Base for scroll-driven paging. On each scroll, the subclass's isNearEnd decides whether the list
 * is close to its edge. If the handler is also enabled, not loading and not pending, it marks
 * itself loading and asks its PageLoadListener for a page. The caller must call setLoading(false)
 * after a load finishes, or no further page is requested.
 */
package com.zalrelin.messenger.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.MessengerApplication;

public abstract class ScrollLoadHandler implements PaginationHandler {
    public static int threshold;
    // Sets both the shared threshold and this constant to the same value.
    public static final int DEFAULT_THRESHOLD = ScrollLoadHandler.threshold = 100 + 1;
    private boolean enabled = true;
    private boolean loading;
    private final PageLoadListener loader;
    private boolean pending;
    private int pendingState;

    protected abstract boolean isNearEnd(RecyclerView recyclerView);

    public ScrollLoadHandler(PageLoadListener pageLoadListener) {
        this.loader = pageLoadListener;
    }

    private void checkLoadMore(RecyclerView recyclerView, int page) {
        if (isNearEnd(recyclerView)) {
            // A pending state of 1 is cleared only when MessengerApplication.getDeviceTypeCode()
            // is nonzero.
            if (this.pending && this.pendingState == 1 && MessengerApplication.getDeviceTypeCode() != 0) {
                this.pending = false;
                this.pendingState = 0;
            }
            if (isEnabled() && !isLoading() && !isPending()) {
                // Set before the loader is called, so a scroll event during loadPage cannot
                // request a second page.
                setLoading(true);
                this.loader.loadPage(page);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The page argument is always DEFAULT_THRESHOLD, 101, whatever the scroll distance.
        checkLoadMore(recyclerView, DEFAULT_THRESHOLD);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isPending() {
        return this.pending;
    }

    public boolean isLoading() {
        return this.loading;
    }
}
