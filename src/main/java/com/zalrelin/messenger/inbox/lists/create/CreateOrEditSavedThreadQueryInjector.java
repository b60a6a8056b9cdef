/*
 * Declares the call Hilt_CreateOrEditSavedThreadQuery makes on its component to fill a
 * CreateOrEditSavedThreadQuery.
 */
package com.zalrelin.messenger.inbox.lists.create;

public interface CreateOrEditSavedThreadQueryInjector {
  void injectCreateOrEditSavedThreadQuery(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery);
}
