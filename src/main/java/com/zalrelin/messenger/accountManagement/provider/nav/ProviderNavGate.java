package com.zalrelin.messenger.accountManagement.provider.nav;

/**
 * isEnabled always returns true, so callers never see this gate closed.
 */
public final class ProviderNavGate {
    public static boolean isEnabled() {
        return true;
    }
}
