package com.zalrelin.messenger.team.usergroups.detail;

import com.zalrelin.messenger.domain.interactor.FetchEntityMembersUseCase;

import dagger.MembersInjector;

/**
 * Assigns the members use case directly into Detail, without a null check.
 */
public final class DetailMembersInjector implements MembersInjector<Detail> {
  public static void injectUserGroupMembers(Detail instance, FetchEntityMembersUseCase userGroupMembers) {
    instance.userGroupMembers = userGroupMembers;
  }
}
