/*
 * Declares the NetworkActivity injection entry point, called from NetworkActivityBase.injectOnce.
 */
package com.zalrelin.messenger.ui;

public interface NetworkActivityInjector {
    void injectNetworkActivity(NetworkActivity networkActivity);
}
