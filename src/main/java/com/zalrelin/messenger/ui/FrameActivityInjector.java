/*
 * Declares member injection for FrameActivity, called from FrameActivityBase.injectOnce.
 */
package com.zalrelin.messenger.ui;

public interface FrameActivityInjector {
    void injectMembers(FrameActivity frameActivity);
}
