/*
 * Lets the component inject members into a ContactsList instance.
 */
package com.zalrelin.messenger.contacts.list;

public interface ContactsListEntryPoint {
  void inject(ContactsList contactsList);
}
