/*
 * Lets the component inject members into a CreateOrEditContactList instance.
 */
package com.zalrelin.messenger.contacts.lists.create;

public interface CreateOrEditContactListEntryPoint {
  void inject(CreateOrEditContactList createOrEditContactList);
}
