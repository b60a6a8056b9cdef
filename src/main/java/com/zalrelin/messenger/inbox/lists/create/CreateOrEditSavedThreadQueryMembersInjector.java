/*
 * Copies interactor and use-case dependencies into the matching fields of a
 * CreateOrEditSavedThreadQuery, with one static method per field, seven in all. Each method writes
 * the field directly, so those fields cannot be private; both classes share this package. The
 * methods do not depend on each other and may run in any order. None checks its argument, so
 * passing null stores null.
 */
package com.zalrelin.messenger.inbox.lists.create;

import com.zalrelin.messenger.domain.interactor.CreateSavedThreadQueryInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor;
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.InboxListOrdinalsUseCase;
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor;
import com.zalrelin.messenger.domain.interactor.StructuredThreadUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;

import dagger.MembersInjector;

public final class CreateOrEditSavedThreadQueryMembersInjector implements MembersInjector<CreateOrEditSavedThreadQuery> {
  /**
   * Writing the same field again replaces the earlier instance. No copy is made, and the object
   * passed in is the one kept.
   */
  public static void injectCreateSavedThreadQueryInteractor(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery, CreateSavedThreadQueryInteractor paramCreateSavedThreadQueryInteractor) {
    paramCreateOrEditSavedThreadQuery.createSavedThreadQueryInteractor = paramCreateSavedThreadQueryInteractor;
  }
  
  /**
   * The entity-tag dependency is kept separate from the thread-tag one set further down. Each has
   * its own field.
   */
  public static void injectEntityTagsInteractor(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery, EntityTagsInteractor paramEntityTagsInteractor) {
    paramCreateOrEditSavedThreadQuery.entityTagsInteractor = paramEntityTagsInteractor;
  }
  
  public static void injectSavedThreadQueriesInteractor(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery, SavedThreadQueriesInteractor paramSavedThreadQueriesInteractor) {
    paramCreateOrEditSavedThreadQuery.savedThreadQueriesInteractor = paramSavedThreadQueriesInteractor;
  }
  
  /**
   * Stores the use case as given. Nothing here reads it or checks its contents.
   */
  public static void injectInboxListOrdinalsUseCase(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery, InboxListOrdinalsUseCase paramInboxListOrdinalsUseCase) {
    paramCreateOrEditSavedThreadQuery.inboxListOrdinalsUseCase = paramInboxListOrdinalsUseCase;
  }
  
  public static void injectStructuredThreadUseCase(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery, StructuredThreadUseCase paramStructuredThreadUseCase) {
    paramCreateOrEditSavedThreadQuery.structuredThreadUseCase = paramStructuredThreadUseCase;
  }
  
  public static void injectThreadTagsInteractor(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery, ThreadTagsInteractor paramThreadTagsInteractor) {
    paramCreateOrEditSavedThreadQuery.threadTagsInteractor = paramThreadTagsInteractor;
  }
  
  /**
   * UpdateSavedThreadQueryInteractor is set here as well as on the create interactor, so the
   * target holds one of each and can keep both paths ready.
   */
  public static void injectUpdateSavedThreadQueryInteractor(CreateOrEditSavedThreadQuery paramCreateOrEditSavedThreadQuery, UpdateSavedThreadQueryInteractor paramUpdateSavedThreadQueryInteractor) {
    paramCreateOrEditSavedThreadQuery.updateSavedThreadQueryInteractor = paramUpdateSavedThreadQueryInteractor;
  }
}
