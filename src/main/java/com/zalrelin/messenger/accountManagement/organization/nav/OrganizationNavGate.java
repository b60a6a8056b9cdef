package com.zalrelin.messenger.accountManagement.organization.nav;

/**
 * isEnabled always returns true, so callers never see this gate closed.
 */
public final class OrganizationNavGate {
    public static boolean isEnabled() {
        return true;
    }
}
