package com.zalrelin.messenger.shareClinic;

import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase;

import jj.b_2;

public final class ShareClinicMembersInjector implements b_2<ShareClinic> {
  public static void injectClinic(ShareClinic instance,
      PracticeLinksUseCase fetchData) {
    // Assigns the field directly, so fetchData on ShareClinic cannot be private.
    instance.fetchData = fetchData;
  }
}
