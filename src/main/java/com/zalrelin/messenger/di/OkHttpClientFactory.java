package com.zalrelin.messenger.di;

import com.zalrelin.messenger.communication.network.ForwardingCookieHandler;
import com.zalrelin.messenger.communication.network.HeaderInterceptor;
import com.zalrelin.messenger.communication.network.TLSSocketFactory;
import com.zalrelin.messenger.utils.DebugInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  // Passes the socket factory, header interceptor, cookie jar and both interceptors straight to
  // the network module; the client's interceptor order is decided there.
  public static OkHttpClient provideOkHttpClient(TLSSocketFactory TLSSocketFactory,
      HeaderInterceptor headerInterceptor, ForwardingCookieHandler cookieJar,
      HttpLoggingInterceptor httpLoggingInterceptor, DebugInterceptor debugInterceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(TLSSocketFactory, headerInterceptor, cookieJar, httpLoggingInterceptor, debugInterceptor));
  }
}
