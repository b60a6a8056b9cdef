package com.zalrelin.messenger.shareClinic;

import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase;

import dagger.MembersInjector;

public final class ShareClinicMembersInjector implements MembersInjector<ShareClinic> {
  public static void injectClinic(ShareClinic instance,
      PracticeLinksUseCase fetchData) {
    // Assigns the field directly, so fetchData on ShareClinic cannot be private.
    instance.fetchData = fetchData;
  }
}
