/*
 * Called at most once per instance by Hilt_AddBlockedEndpointFragmentCompose to inject it.
 */
package com.zalrelin.messenger.numberBlocking;

public interface AddBlockedEndpointInjector {
    void injectAddBlockedEndpointFragment(AddBlockedEndpointFragmentCompose addBlockedEndpointFragmentCompose);
}
