/*
 * Holds one public, non-final static string key that callers can reassign.
 */
package com.zalrelin.messenger.contactGroups;

public final class ContactGroupLookupNames {
    public static String key = "com.zalrelin.messenger.contactGroups.u";
}
