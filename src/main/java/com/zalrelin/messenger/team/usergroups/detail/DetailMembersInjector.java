/*
 * Injects the single userGroupMembers field of a Detail fragment. injectMembers takes one value
 * from the provider per call and passes it to the static setter.
 */
package com.zalrelin.messenger.team.usergroups.detail;

import com.zalrelin.messenger.domain.interactor.FetchEntityMembersUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailMembersInjector implements MembersInjector<Detail> {
  private final Provider<FetchEntityMembersUseCase> userGroupMembersProvider;

  public DetailMembersInjector(Provider<FetchEntityMembersUseCase> userGroupMembersProvider) {
    this.userGroupMembersProvider = userGroupMembersProvider;
  }

  @Override
  public void injectMembers(Detail instance) {
    injectUserGroupMembers(instance, userGroupMembersProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so this can also be called without a provider.
   */
  public static void injectUserGroupMembers(Detail instance, FetchEntityMembersUseCase userGroupMembers) {
    instance.userGroupMembers = userGroupMembers;
  }
}
