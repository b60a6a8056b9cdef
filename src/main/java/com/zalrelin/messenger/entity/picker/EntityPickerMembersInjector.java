package com.zalrelin.messenger.entity.picker;

import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor;

import jj.b_2;

/**
 * Sets the search interactor field on an EntityPicker instance.
 */
public final class EntityPickerMembersInjector implements b_2<EntityPicker> {
  public static void injectInteractor(EntityPicker instance, EntitiesSearchInteractor interactor) {
    instance.interactor = interactor;
  }
}
