package com.zalrelin.messenger.accountManagement.organization.nav;

/**
 * Holds the same route string as OrganizationNavKey; keep both in step.
 */
public final class OrganizationNavTag {
    public static String routeName = "com.zalrelin.messenger.accountManagement.organization.nav.e";
}
