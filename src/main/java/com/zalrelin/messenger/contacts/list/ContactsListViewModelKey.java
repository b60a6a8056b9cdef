/*
 * Holds a ViewModel's fully qualified class name as a static string.
 */
package com.zalrelin.messenger.contacts.list;

public final class ContactsListViewModelKey {
  public static String viewModelClassName = "com.zalrelin.messenger.contacts.list.ViewModel";
}
