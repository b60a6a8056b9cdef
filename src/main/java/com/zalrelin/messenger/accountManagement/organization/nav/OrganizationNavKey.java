package com.zalrelin.messenger.accountManagement.organization.nav;

/**
 * Holds the same route string as OrganizationNavTag; keep both in step.
 */
public final class OrganizationNavKey {
    public static String routeName = "com.zalrelin.messenger.accountManagement.organization.nav.e";
}
