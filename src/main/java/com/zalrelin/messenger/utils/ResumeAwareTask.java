/*
 * Runnable base that carries a cancelled flag, which callers can set and the subclass's run can
 * read.
 */
package com.zalrelin.messenger.utils;

public abstract class ResumeAwareTask implements Runnable {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
