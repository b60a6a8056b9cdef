/*
 * Declares the hook that injects an EditManagedCustomFields fragment when it attaches.
 */
package com.zalrelin.messenger.clinic.additionalContactsFields;

public interface EditManagedCustomFieldsInjector {
  void injectEditManagedCustomFields(EditManagedCustomFields fragment);
}
