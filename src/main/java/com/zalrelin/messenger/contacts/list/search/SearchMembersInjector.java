/*
 * Injects the one dependency a Search needs. The instance path stores a provider and calls get()
 * on each injectMembers call. The static injectEntitiesSearch method lets a caller assign the
 * field directly, without a provider.
 */
package com.zalrelin.messenger.contacts.list.search;

import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchMembersInjector implements MembersInjector<Search> {
  private final Provider<EntitiesSearchInteractor> entitiesSearchProvider;

  public SearchMembersInjector(Provider<EntitiesSearchInteractor> entitiesSearchProvider) {
    this.entitiesSearchProvider = entitiesSearchProvider;
  }

  public static MembersInjector<Search> create(
      Provider<EntitiesSearchInteractor> entitiesSearchProvider) {
    return new SearchMembersInjector(entitiesSearchProvider);
  }

  @Override
  public void injectMembers(Search instance) {
    // Calls get() anew on each injection, so whether instances are shared depends on the provider.
    injectEntitiesSearch(instance, entitiesSearchProvider.get());
  }

  public static void injectEntitiesSearch(Search instance,
      EntitiesSearchInteractor entitiesSearch) {
    instance.entitiesSearch = entitiesSearch;
  }
}
