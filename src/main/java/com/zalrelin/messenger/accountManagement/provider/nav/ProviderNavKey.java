package com.zalrelin.messenger.accountManagement.provider.nav;

/**
 * Holds the same route string as ProviderNavTag; keep both in step.
 */
public final class ProviderNavKey {
    public static String routeName = "com.zalrelin.messenger.accountManagement.provider.nav.e";
}
