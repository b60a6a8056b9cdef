package com.zalrelin.messenger.accountManagement.teammate.nav;

/**
 * Holds the same route string as TeammateNavTag; keep both in step.
 */
public final class TeammateNavKey {
    public static String routeName = "com.zalrelin.messenger.accountManagement.teammate.nav.d";
}
