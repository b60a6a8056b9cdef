package com.zalrelin.messenger.team.teammates;

import com.zalrelin.messenger.domain.interactor.RemoveTeammateInteractor;
import com.zalrelin.messenger.domain.interactor.TeamInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;

/**
 * Static setters assign each dependency straight into the Teammates field, without a null check.
 */
public final class TeammatesMembersInjector implements MembersInjector<Teammates> {
  /**
   * Overwrites any value already set; calling twice keeps the last one.
   */
  public static void injectInteractor(Teammates instance, RemoveTeammateInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectTeam(Teammates instance, TeamInteractor team) {
    instance.team = team;
  }

  public static void injectUpdateEntity(Teammates instance, UpdateEntityUseCase updateEntity) {
    instance.updateEntity = updateEntity;
  }

  public static void injectTeammateInteractor(Teammates instance,
      UpdateProviderUserEducationUseCase teammateInteractor) {
    instance.teammateInteractor = teammateInteractor;
  }
}
