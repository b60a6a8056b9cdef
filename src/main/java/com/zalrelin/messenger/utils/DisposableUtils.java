package com.zalrelin.messenger.utils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Helpers for a screen's group of subscriptions, which is disposed with its view and renewed
 * when the next view is created.
 */
public final class DisposableUtils {

    private DisposableUtils() {
    }

    /**
     * Disposes the group and every subscription in it; a null group is ignored.
     */
    public static void dispose(CompositeDisposable group) {
        if (group != null) {
            group.dispose();
        }
    }

    /**
     * A disposed group takes no new subscriptions, so a fresh one replaces it; a live group is
     * kept.
     */
    public static CompositeDisposable renew(CompositeDisposable group) {
        if (group == null || group.isDisposed()) {
            return new CompositeDisposable();
        }
        return group;
    }
}
