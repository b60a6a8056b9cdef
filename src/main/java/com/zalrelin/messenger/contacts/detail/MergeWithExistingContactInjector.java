/*
 * Contract that a generated component implements to inject MergeWithExistingContact fragments.
 */
package com.zalrelin.messenger.contacts.detail;

public interface MergeWithExistingContactInjector {
    void inject(MergeWithExistingContact mergeWithExistingContact);
}
