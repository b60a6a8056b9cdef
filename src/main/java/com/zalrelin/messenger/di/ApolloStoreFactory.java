package com.zalrelin.messenger.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApolloStoreFactory implements uj.e_2<com.apollographql.apollo3.cache.normalized.a_2> {
  // Takes the store from the given client, so it shares that client's normalized cache.
  public static com.apollographql.apollo3.cache.normalized.a_2 provideApolloStore(v8.b_2 apolloClient) {
    return uj.i_2.d(ApolloModule.INSTANCE.provideApolloStore(apolloClient));
  }
}
