/*
 * A hook that the image loading code calls just before a request starts.
 */
package com.zalrelin.messenger.utils;

public interface PreLoadCallback {
    void onPrepare();
}
