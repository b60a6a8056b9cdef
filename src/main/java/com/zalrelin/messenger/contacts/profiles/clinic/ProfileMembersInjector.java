/*
 * Fills the four interactor fields of a Profile. The constructor keeps one provider per field, and
 * injectMembers takes a value from each provider and hands it to the matching static setter. The
 * setters are bare assignments that can also be used directly, for example with test doubles.
 */
package com.zalrelin.messenger.contacts.profiles.clinic;

import com.zalrelin.messenger.domain.interactor.ConnectWithPracticeUseCase;
import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor;
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor;
import com.zalrelin.messenger.domain.interactor.GetEntityProfileForToken;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileMembersInjector implements MembersInjector<Profile> {
  /**
   * All four providers are final and fixed at construction, so the same injector can be reused for
   * many Profile instances.
   */
  private final Provider<ConnectWithPracticeUseCase> connectWithPracticeInteractorProvider;

  private final Provider<EntityProfileInteractor> entityProfileInteractorProvider;

  private final Provider<GetEntityProfileForToken> entityProfileForTokenInteractorProvider;

  private final Provider<EntityQueryInteractor> createThreadInteractorProvider;

  public ProfileMembersInjector(
      Provider<ConnectWithPracticeUseCase> connectWithPracticeInteractorProvider,
      Provider<EntityProfileInteractor> entityProfileInteractorProvider,
      Provider<GetEntityProfileForToken> entityProfileForTokenInteractorProvider,
      Provider<EntityQueryInteractor> createThreadInteractorProvider) {
    this.connectWithPracticeInteractorProvider = connectWithPracticeInteractorProvider;
    this.entityProfileInteractorProvider = entityProfileInteractorProvider;
    this.entityProfileForTokenInteractorProvider = entityProfileForTokenInteractorProvider;
    this.createThreadInteractorProvider = createThreadInteractorProvider;
  }

  @Override
  public void injectMembers(Profile instance) {
    // Fields are set in this order: connect, profile, token lookup, then thread. If a get() throws
    // partway, the earlier fields keep their new values and the later ones do not change.
    injectConnectWithPracticeInteractor(instance, connectWithPracticeInteractorProvider.get());
    injectEntityProfileInteractor(instance, entityProfileInteractorProvider.get());
    injectEntityProfileForTokenInteractor(instance, entityProfileForTokenInteractorProvider.get());
    // The provider typed EntityQueryInteractor feeds the field named createThreadInteractor.
    injectCreateThreadInteractor(instance, createThreadInteractorProvider.get());
  }

  public static void injectConnectWithPracticeInteractor(Profile instance,
      ConnectWithPracticeUseCase connectWithPracticeInteractor) {
    // No null check is made: null is stored as is, and a second call replaces the first value.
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

  public static void injectCreateThreadInteractor(Profile instance,
      EntityQueryInteractor createThreadInteractor) {
    instance.createThreadInteractor = createThreadInteractor;
  }
}
