package com.zalrelin.messenger.contacts.profiles.clinic;

import com.zalrelin.messenger.domain.interactor.ConnectWithPracticeUseCase;
import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor;
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor;
import com.zalrelin.messenger.domain.interactor.GetEntityProfileForToken;

import dagger.MembersInjector;

/**
 * Writes the four Profile dependencies; each call replaces any earlier value.
 */
public final class ProfileMembersInjector implements MembersInjector<Profile> {
  public static void injectConnectWithPracticeInteractor(Profile instance,
      ConnectWithPracticeUseCase connectWithPracticeInteractor) {
    instance.connectWithPracticeInteractor = connectWithPracticeInteractor;
  }

  public static void injectEntityProfileInteractor(Profile instance,
      EntityProfileInteractor entityProfileInteractor) {
    instance.entityProfileInteractor = entityProfileInteractor;
  }

  public static void injectEntityProfileForTokenInteractor(Profile instance,
      GetEntityProfileForToken entityProfileForTokenInteractor) {
    instance.entityProfileForTokenInteractor = entityProfileForTokenInteractor;
  }

  /**
   * The field named createThreadInteractor is filled with an EntityQueryInteractor; the injected
   * type must match the field type.
   */
  public static void injectCreateThreadInteractor(Profile instance,
      EntityQueryInteractor createThreadInteractor) {
    instance.createThreadInteractor = createThreadInteractor;
  }
}
