/*
 * Sets the four injected fields of a Usergroups fragment. injectMembers calls get on each provider
 * once and passes each result to a static setter in a fixed order: create, delete, team, update.
 * The setters assign package-visible fields directly. This class has no static create method, so
 * callers build it with the constructor.
 */
package com.zalrelin.messenger.team.usergroups;

import com.zalrelin.messenger.domain.interactor.CreateUserGroupInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteUserGroup;
import com.zalrelin.messenger.domain.interactor.TeamInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UsergroupsMembersInjector implements MembersInjector<Usergroups> {
  private final Provider<CreateUserGroupInteractor> createUserGroupInteractorProvider;

  /**
   * Supplies the DeleteUserGroup that injectDeleteUserGroup stores in the entitiesInteractor
   * field.
   */
  private final Provider<DeleteUserGroup> deleteUserGroupProvider;

  private final Provider<TeamInteractor> teamProvider;

  private final Provider<UpdateEntityUseCase> updateEntityProvider;

  public UsergroupsMembersInjector(
      Provider<CreateUserGroupInteractor> createUserGroupInteractorProvider,
      Provider<DeleteUserGroup> deleteUserGroupProvider, Provider<TeamInteractor> teamProvider,
      Provider<UpdateEntityUseCase> updateEntityProvider) {
    this.createUserGroupInteractorProvider = createUserGroupInteractorProvider;
    this.deleteUserGroupProvider = deleteUserGroupProvider;
    this.teamProvider = teamProvider;
    this.updateEntityProvider = updateEntityProvider;
  }

  @Override
  public void injectMembers(Usergroups instance) {
    // A provider that throws stops the sequence, so the fields after it stay unset.
    injectCreateUserGroupInteractor(instance, createUserGroupInteractorProvider.get());
    injectDeleteUserGroup(instance, deleteUserGroupProvider.get());
    injectTeam(instance, teamProvider.get());
    injectUpdateEntity(instance, updateEntityProvider.get());
  }

  public static void injectCreateUserGroupInteractor(Usergroups instance,
      CreateUserGroupInteractor createUserGroupInteractor) {
    instance.createUserGroup = createUserGroupInteractor;
  }

  public static void injectDeleteUserGroup(Usergroups instance, DeleteUserGroup deleteUserGroup) {
    // The DeleteUserGroup value lands in the field named entitiesInteractor, not in a field named
    // after its type.
    instance.entitiesInteractor = deleteUserGroup;
  }

  public static void injectTeam(Usergroups instance, TeamInteractor team) {
    instance.team = team;
  }

  public static void injectUpdateEntity(Usergroups instance, UpdateEntityUseCase updateEntity) {
    instance.updateEntity = updateEntity;
  }
}
