/*
 * Holds the same ViewModel class name string as ContactsListViewModelKey.
 */
package com.zalrelin.messenger.contacts.list;

public final class ContactsListViewModelName {
  public static String viewModelClassName = "com.zalrelin.messenger.contacts.list.ViewModel";
}
