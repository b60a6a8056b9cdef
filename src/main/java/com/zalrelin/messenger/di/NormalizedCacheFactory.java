/*
 * Creates the l_2 for Dagger from an Android Context: get pulls a Context from the stored provider
 * and passes it to the static provideNormalizedCache, which calls
 * ApolloModule.INSTANCE.provideNormalizedCacheFactory.
 */
package com.zalrelin.messenger.di;

import android.content.Context;

import com.apollographql.apollo3.cache.normalized.api.l_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NormalizedCacheFactory implements dagger.internal.Factory<l_2> {
  private final javax.inject.Provider<Context> contextProvider;

  public NormalizedCacheFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public l_2 get() {
    // Each call asks the provider for a Context again and returns what the module builds, because
    // this factory keeps no result of its own.
    return provideNormalizedCache(contextProvider.get());
  }

  public static l_2 provideNormalizedCache(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideNormalizedCacheFactory(context));
  }
}
