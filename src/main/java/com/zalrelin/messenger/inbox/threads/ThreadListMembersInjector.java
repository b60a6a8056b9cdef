/*
 * Writes each of seven interactor dependencies into the matching field of a ThreadList, one static
 * method per field. The fields are assigned directly, which means they cannot be private;
 * ThreadList sits in this same package. The methods are independent of each other and may be
 * called in any order. None of them checks its argument, so null is stored as given.
 */
package com.zalrelin.messenger.inbox.threads;

import com.zalrelin.messenger.domain.interactor.ArchiveThreadsInteractor;
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead;
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor;
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateStarredForThreadsInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateThreadAssignments;

import dagger.MembersInjector;

public final class ThreadListMembersInjector implements MembersInjector<ThreadList> {
  /**
   * Calling this again overwrites the field, and only the most recent instance is kept.
   */
  public static void injectArchiveThreadsInteractor(ThreadList paramThreadList, ArchiveThreadsInteractor paramArchiveThreadsInteractor) {
    paramThreadList.archiveThreadsInteractor = paramArchiveThreadsInteractor;
  }
  
  public static void injectMarkThreadsAsRead(ThreadList paramThreadList, MarkThreadsAsRead paramMarkThreadsAsRead) {
    paramThreadList.markThreadsAsRead = paramMarkThreadsAsRead;
  }
  
  public static void injectModifyBlockedInboundEndpointsInteractor(ThreadList paramThreadList, ModifyBlockedInboundEndpointsInteractor paramModifyBlockedInboundEndpointsInteractor) {
    paramThreadList.modifyBlockedInboundEndpointsInteractor = paramModifyBlockedInboundEndpointsInteractor;
  }
  
  /**
   * Stores the page-resolving interactor unchanged. Nothing here calls it or checks it.
   */
  public static void injectResolvePageInteractor(ThreadList paramThreadList, ResolvePageInteractor paramResolvePageInteractor) {
    paramThreadList.resolvePageInteractor = paramResolvePageInteractor;
  }
  
  /**
   * The same UpdateSavedThreadQueryInteractor type is also injected into
   * CreateOrEditSavedThreadQuery, but here it goes only into this ThreadList's field.
   */
  public static void injectUpdateSavedThreadQueryInteractor(ThreadList paramThreadList, UpdateSavedThreadQueryInteractor paramUpdateSavedThreadQueryInteractor) {
    paramThreadList.updateSavedThreadQueryInteractor = paramUpdateSavedThreadQueryInteractor;
  }
  
  public static void injectUpdateStarredForThreadsInteractor(ThreadList paramThreadList, UpdateStarredForThreadsInteractor paramUpdateStarredForThreadsInteractor) {
    paramThreadList.updateStarredForThreadsInteractor = paramUpdateStarredForThreadsInteractor;
  }
  
  /**
   * Unlike the other dependencies, this type has no Interactor suffix. It is still stored the same
   * way, straight into its field.
   */
  public static void injectUpdateThreadAssignments(ThreadList paramThreadList, UpdateThreadAssignments paramUpdateThreadAssignments) {
    paramThreadList.updateThreadAssignments = paramUpdateThreadAssignments;
  }
}
