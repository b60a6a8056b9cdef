/*
 * Declares member injection for FrameActivityWithCallBar, called from
 * CallBarActivityBase.injectOnce.
 */
package com.zalrelin.messenger.ui;

public interface CallBarActivityInjector {
    void injectMembers(FrameActivityWithCallBar frameActivityWithCallBar);
}
