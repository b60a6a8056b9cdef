package com.zalrelin.messenger.di;

import android.content.Context;

import com.apollographql.apollo3.cache.normalized.api.l_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NormalizedCacheFactory implements uj.e_2<l_2> {
  // The cache is built from the given context; the module decides where it lives.
  public static l_2 provideNormalizedCache(Context context) {
    return uj.i_2.d(ApolloModule.INSTANCE.provideNormalizedCacheFactory(context));
  }
}
