package com.zalrelin.messenger.contacts.list.search;

import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor;

import dagger.MembersInjector;

/**
 * Search receives only the entity search interactor.
 */
public final class SearchMembersInjector implements MembersInjector<Search> {
  public static void injectEntitiesSearch(Search instance,
      EntitiesSearchInteractor entitiesSearch) {
    instance.entitiesSearch = entitiesSearch;
  }
}
