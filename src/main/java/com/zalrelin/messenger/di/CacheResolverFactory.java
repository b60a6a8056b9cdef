/*
 * Provides the e_2 returned by ApolloModule.INSTANCE.provideCacheKeyResolver, the type that
 * ApolloClientFactory accepts as cacheResolver; a null result throws NullPointerException.
 */
package com.zalrelin.messenger.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheResolverFactory implements dagger.internal.Factory<com.apollographql.apollo3.cache.normalized.api.e_2> {
  public static com.apollographql.apollo3.cache.normalized.api.e_2 provideCacheResolver() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideCacheKeyResolver());
  }
}
