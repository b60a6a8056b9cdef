/*
 * Injection entry point that a generated component provides for CreateNewOrEdit.
 */
package com.zalrelin.messenger.contacts.edit;

public interface CreateNewOrEditInjector {
    void inject(CreateNewOrEdit createNewOrEdit);
}
