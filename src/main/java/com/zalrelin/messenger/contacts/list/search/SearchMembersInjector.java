package com.zalrelin.messenger.contacts.list.search;

import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor;

import jj.b_2;

/**
 * Search receives only the entity search interactor.
 */
public final class SearchMembersInjector implements b_2<Search> {
  public static void injectEntitiesSearch(Search instance,
      EntitiesSearchInteractor entitiesSearch) {
    instance.entitiesSearch = entitiesSearch;
  }
}
