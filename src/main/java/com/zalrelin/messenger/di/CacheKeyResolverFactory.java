/*
 * Provides the c_2 built by ApolloModule.INSTANCE.provideCacheKeyGenerator, the type that
 * ApolloClientFactory takes as cacheKeyGenerator; a null result throws NullPointerException.
 */
package com.zalrelin.messenger.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheKeyResolverFactory implements dagger.internal.Factory<com.apollographql.apollo3.cache.normalized.api.c_2> {
  public static com.apollographql.apollo3.cache.normalized.api.c_2 provideCacheKeyResolver() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideCacheKeyGenerator());
  }
}
