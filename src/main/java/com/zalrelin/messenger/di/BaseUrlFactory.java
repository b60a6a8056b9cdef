package com.zalrelin.messenger.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUrlFactory implements uj.e_2<String> {
  public static String provideBaseUrl() {
    // The module's server URL is returned unchanged through uj.i_2.d.
    return uj.i_2.d(ApolloModule.INSTANCE.getServerUrl());
  }
}
