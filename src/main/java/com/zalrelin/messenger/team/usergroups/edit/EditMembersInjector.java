/*
 * Fills the three injected fields of an Edit fragment. injectMembers calls get on each provider
 * once and hands each result to a static setter in this order: team, membership update, member
 * fetch. The setters write package-visible fields directly and can be called on their own.
 */
package com.zalrelin.messenger.team.usergroups.edit;

import com.zalrelin.messenger.domain.interactor.FetchEntityMembersUseCase;
import com.zalrelin.messenger.domain.interactor.TeamInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateUserGroupMembershipInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditMembersInjector implements MembersInjector<Edit> {
  private final Provider<TeamInteractor> teamProvider;

  /**
   * Supplies the interactor that the setter stores in the updateUserGroupMembers field.
   */
  private final Provider<UpdateUserGroupMembershipInteractor> updateUserGroupMembershipInteractorProvider;

  /**
   * Supplies the use case that the setter stores in the userGroupMembers field.
   */
  private final Provider<FetchEntityMembersUseCase> fetchEntityMembersUseCaseProvider;

  public EditMembersInjector(Provider<TeamInteractor> teamProvider,
      Provider<UpdateUserGroupMembershipInteractor> updateUserGroupMembershipInteractorProvider,
      Provider<FetchEntityMembersUseCase> fetchEntityMembersUseCaseProvider) {
    this.teamProvider = teamProvider;
    this.updateUserGroupMembershipInteractorProvider = updateUserGroupMembershipInteractorProvider;
    this.fetchEntityMembersUseCaseProvider = fetchEntityMembersUseCaseProvider;
  }

  @Override
  public void injectMembers(Edit instance) {
    // If a provider throws, the fields after it stay unset.
    injectTeam(instance, teamProvider.get());
    injectUpdateUserGroupMembershipInteractor(instance, updateUserGroupMembershipInteractorProvider.get());
    injectFetchEntityMembersUseCase(instance, fetchEntityMembersUseCaseProvider.get());
  }

  public static void injectTeam(Edit instance, TeamInteractor team) {
    instance.team = team;
  }

  public static void injectUpdateUserGroupMembershipInteractor(Edit instance,
      UpdateUserGroupMembershipInteractor updateUserGroupMembershipInteractor) {
    // The field name differs from the setter name; the value goes into updateUserGroupMembers.
    instance.updateUserGroupMembers = updateUserGroupMembershipInteractor;
  }

  public static void injectFetchEntityMembersUseCase(Edit instance, FetchEntityMembersUseCase fetchEntityMembersUseCase) {
    // The FetchEntityMembersUseCase goes into the field named userGroupMembers.
    instance.userGroupMembers = fetchEntityMembersUseCase;
  }
}
