package com.zalrelin.messenger.accountManagement.provider.nav;

/**
 * Holds the same route string as ProviderNavKey; keep both in step.
 */
public final class ProviderNavTag {
    public static String routeName = "com.zalrelin.messenger.accountManagement.provider.nav.e";
}
