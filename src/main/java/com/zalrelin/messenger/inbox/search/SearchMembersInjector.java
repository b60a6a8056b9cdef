/*
 * Holds a Provider of SearchThreads. injectMembers takes a value from it and stores it in a
 * Search's threadsSearch field through the static injectThreadsSearch.
 */
package com.zalrelin.messenger.inbox.search;

import com.zalrelin.messenger.domain.interactor.SearchThreads;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchMembersInjector implements MembersInjector<Search> {
  private final Provider<SearchThreads> threadsSearchProvider;

  public SearchMembersInjector(Provider<SearchThreads> threadsSearchProvider) {
    this.threadsSearchProvider = threadsSearchProvider;
  }

  @Override
  public void injectMembers(Search instance) {
    // get() runs on every injectMembers call, so each injected Search receives what the provider
    // returns at that moment.
    injectThreadsSearch(instance, threadsSearchProvider.get());
  }

  public static void injectThreadsSearch(Search paramSearch, SearchThreads paramSearchThreads) {
    paramSearch.threadsSearch = paramSearchThreads;
  }
}
