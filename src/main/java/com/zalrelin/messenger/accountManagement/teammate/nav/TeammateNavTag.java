package com.zalrelin.messenger.accountManagement.teammate.nav;

/**
 * Holds the same route string as TeammateNavKey; keep both in step.
 */
public final class TeammateNavTag {

    public static String routeName = "com.zalrelin.messenger.accountManagement.teammate.nav.d";
}
