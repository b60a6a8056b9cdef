/*
 * Declares member injection for MainActivity, called from MainActivityBase.injectOnce.
 */
package com.zalrelin.messenger.ui;

public interface MainActivityInjector {
    void injectMembers(MainActivity mainActivity);
}
