package com.zalrelin.messenger.entity.picker;

import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor;

import dagger.MembersInjector;

/**
 * Sets the search interactor field on an EntityPicker instance.
 */
public final class EntityPickerMembersInjector implements MembersInjector<EntityPicker> {
  public static void injectInteractor(EntityPicker instance, EntitiesSearchInteractor interactor) {
    instance.interactor = interactor;
  }
}
