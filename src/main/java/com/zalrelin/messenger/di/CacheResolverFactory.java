package com.zalrelin.messenger.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheResolverFactory implements uj.e_2<com.apollographql.apollo3.cache.normalized.api.e_2> {
  // The name says cache resolver, but the value comes from the module's provideCacheKeyResolver.
  public static com.apollographql.apollo3.cache.normalized.api.e_2 provideCacheResolver() {
    return uj.i_2.d(ApolloModule.INSTANCE.provideCacheKeyResolver());
  }
}
