/*
 * Holds one public, non-final static string tag equal to ContactGroupLookupNames.key.
 */
package com.zalrelin.messenger.contactGroups;

public final class ContactGroupNames {
    public static String tag = "com.zalrelin.messenger.contactGroups.u";
}
