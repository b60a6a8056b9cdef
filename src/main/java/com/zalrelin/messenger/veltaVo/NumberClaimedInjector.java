/*
 * Injection entry point that the NumberClaimed fragment base casts its component to.
 */
package com.zalrelin.messenger.veltaVo;

public interface NumberClaimedInjector {
    void injectFragment(NumberClaimedComposeFragment numberClaimedComposeFragment);
}
