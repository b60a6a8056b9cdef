package com.zalrelin.messenger.team.usergroups;

import com.zalrelin.messenger.domain.interactor.CreateUserGroupInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteUserGroup;
import com.zalrelin.messenger.domain.interactor.TeamInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase;

import dagger.MembersInjector;

/**
 * Static setters assign each dependency straight into the Usergroups field, without a null check.
 */
public final class UsergroupsMembersInjector implements MembersInjector<Usergroups> {
  /**
   * Overwrites any value already set; calling twice keeps the last one.
   */
  public static void injectCreateUserGroupInteractor(Usergroups instance,
      CreateUserGroupInteractor createUserGroupInteractor) {
    instance.createUserGroupInteractor = createUserGroupInteractor;
  }

  public static void injectDeleteUserGroup(Usergroups instance, DeleteUserGroup deleteUserGroup) {
    instance.deleteUserGroup = deleteUserGroup;
  }

  public static void injectTeam(Usergroups instance, TeamInteractor team) {
    instance.team = team;
  }

  public static void injectUpdateEntity(Usergroups instance, UpdateEntityUseCase updateEntity) {
    instance.updateEntity = updateEntity;
  }
}
