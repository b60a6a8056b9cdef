/*
 * Fills the four injected fields of a Teammates fragment from their providers. injectMembers calls
 * get on each provider once per injection and assigns the results in a fixed order through the
 * static setters, which can also be called on their own. The fields must be reachable from this
 * package, because each setter assigns them directly.
 */
package com.zalrelin.messenger.team.teammates;

import com.zalrelin.messenger.domain.interactor.RemoveTeammateInteractor;
import com.zalrelin.messenger.domain.interactor.TeamInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeammatesMembersInjector implements MembersInjector<Teammates> {
  /**
   * Supplies the RemoveTeammateInteractor stored in the interactor field.
   */
  private final Provider<RemoveTeammateInteractor> interactorProvider;

  private final Provider<TeamInteractor> teamProvider;

  private final Provider<UpdateEntityUseCase> updateEntityProvider;

  /**
   * Supplies the UpdateProviderUserEducationUseCase that injectTeammateInteractor stores in the
   * teammateInteractor field.
   */
  private final Provider<UpdateProviderUserEducationUseCase> teammateInteractorProvider;

  public TeammatesMembersInjector(Provider<RemoveTeammateInteractor> interactorProvider,
      Provider<TeamInteractor> teamProvider, Provider<UpdateEntityUseCase> updateEntityProvider,
      Provider<UpdateProviderUserEducationUseCase> teammateInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.teamProvider = teamProvider;
    this.updateEntityProvider = updateEntityProvider;
    this.teammateInteractorProvider = teammateInteractorProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<Teammates> create(
      Provider<RemoveTeammateInteractor> interactorProvider, Provider<TeamInteractor> teamProvider,
      Provider<UpdateEntityUseCase> updateEntityProvider,
      Provider<UpdateProviderUserEducationUseCase> teammateInteractorProvider) {
    return new TeammatesMembersInjector(interactorProvider, teamProvider, updateEntityProvider,
        teammateInteractorProvider);
  }

  @Override
  public void injectMembers(Teammates instance) {
    // Each get call may return a new or shared instance, depending on how the provider is bound.
    // This method does no caching of its own.
    injectInteractor(instance, interactorProvider.get());
    injectTeam(instance, teamProvider.get());
    injectUpdateEntity(instance, updateEntityProvider.get());
    injectTeammateInteractor(instance, teammateInteractorProvider.get());
  }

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
    // The field named teammateInteractor receives the user education use case. The name and the
    // type are used as they stand.
    instance.teammateInteractor = teammateInteractor;
  }
}
