package com.zalrelin.messenger.inbox.search;

import com.zalrelin.messenger.domain.interactor.SearchThreads;

import dagger.MembersInjector;

/**
 * Writes the search dependency straight into a field of the fragment.
 */
public final class SearchMembersInjector implements MembersInjector<Search> {
  public static void injectThreadsSearch(Search paramSearch, SearchThreads paramSearchThreads) {
    paramSearch.threadsSearch = paramSearchThreads;
  }
}
