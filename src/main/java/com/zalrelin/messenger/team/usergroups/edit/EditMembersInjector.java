package com.zalrelin.messenger.team.usergroups.edit;

import com.zalrelin.messenger.domain.interactor.FetchEntityMembersUseCase;
import com.zalrelin.messenger.domain.interactor.TeamInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateUserGroupMembershipInteractor;

import dagger.MembersInjector;

/**
 * Static setters assign each dependency straight into the Edit field, without a null check.
 */
public final class EditMembersInjector implements MembersInjector<Edit> {
  /**
   * Overwrites any value already set; calling twice keeps the last one.
   */
  public static void injectTeam(Edit instance, TeamInteractor team) {
    instance.team = team;
  }

  public static void injectUpdateUserGroupMembershipInteractor(Edit instance,
      UpdateUserGroupMembershipInteractor updateUserGroupMembershipInteractor) {
    instance.updateUserGroupMembershipInteractor = updateUserGroupMembershipInteractor;
  }

  public static void injectFetchEntityMembersUseCase(Edit instance, FetchEntityMembersUseCase fetchEntityMembersUseCase) {
    instance.fetchEntityMembersUseCase = fetchEntityMembersUseCase;
  }
}
