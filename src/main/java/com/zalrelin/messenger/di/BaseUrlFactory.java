/*
 * Provides the string that ApolloModule.INSTANCE.getServerUrl returns, throwing
 * NullPointerException if it is null.
 */
package com.zalrelin.messenger.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUrlFactory implements dagger.internal.Factory<String> {
  public static String provideBaseUrl() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.getServerUrl());
  }
}
