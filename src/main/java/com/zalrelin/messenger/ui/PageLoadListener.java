/*
 * Callback asked to load a given page, used by ScrollLoadHandler.
 */
package com.zalrelin.messenger.ui;

public interface PageLoadListener {
    void loadPage(int page);
}
