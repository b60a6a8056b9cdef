/*
 * Reports the contacts list feature as on: isEnabled always returns true.
 */
package com.zalrelin.messenger.contacts.list;

public final class ContactsListFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
