/*
 * Exposes a static check that always reports contact groups as enabled.
 */
package com.zalrelin.messenger.contactGroups;

public final class ContactGroupFeatureFlags {
    public static boolean isContactGroupsEnabled() {
        return true;
    }
}
