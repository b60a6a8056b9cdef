/*
 * Assigns an EntitiesSearchInteractor to the EntityPicker's interactor field, taking a new value
 * from the provider each time injectMembers runs. The public static setter makes the same
 * assignment for a caller that holds an interactor already.
 */
package com.zalrelin.messenger.entity.picker;

import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EntityPickerMembersInjector implements MembersInjector<EntityPicker> {
  private final Provider<EntitiesSearchInteractor> interactorProvider;

  public EntityPickerMembersInjector(Provider<EntitiesSearchInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(EntityPicker instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(EntityPicker instance, EntitiesSearchInteractor interactor) {
    instance.interactor = interactor;
  }
}
