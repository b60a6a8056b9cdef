/*
 * Supplies a v8.b_2 to Dagger by passing the OkHttpClient, server URL and the l_2, c_2 and e_2
 * arguments unchanged to ApolloModule.INSTANCE.provideApolloClient.
 */
package com.zalrelin.messenger.di;

import com.apollographql.apollo3.cache.normalized.api.l_2;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApolloClientFactory implements dagger.internal.Factory<v8.b_2> {
  public static v8.b_2 provideApolloClient(OkHttpClient client, String serverUrl,
      l_2 normalizedCache2, com.apollographql.apollo3.cache.normalized.api.c_2 cacheKeyGenerator,
      com.apollographql.apollo3.cache.normalized.api.e_2 cacheResolver) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null v8.b_2.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideApolloClient(client, serverUrl, normalizedCache2, cacheKeyGenerator, cacheResolver));
  }
}
