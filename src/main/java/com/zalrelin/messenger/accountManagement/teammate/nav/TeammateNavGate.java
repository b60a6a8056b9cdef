package com.zalrelin.messenger.accountManagement.teammate.nav;

/**
 * isEnabled always returns true, so callers never see this gate closed.
 */
public final class TeammateNavGate {
    public static boolean isEnabled() {
        return true;
    }
}
