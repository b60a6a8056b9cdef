/*
 * Derives an a_2 from an existing v8.b_2 through ApolloModule.INSTANCE.provideApolloStore; a null
 * result throws NullPointerException instead of being returned.
 */
package com.zalrelin.messenger.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApolloStoreFactory implements dagger.internal.Factory<com.apollographql.apollo3.cache.normalized.a_2> {
  public static com.apollographql.apollo3.cache.normalized.a_2 provideApolloStore(v8.b_2 apolloClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideApolloStore(apolloClient));
  }
}
