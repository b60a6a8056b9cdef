/*
 * Assembles an OkHttpClient for Dagger. The constructor only stores five providers, and get
 * resolves each of them in parameter order. It passes the results to the static
 * provideOkHttpClient, which hands the building to NetworkModule.INSTANCE.provideOkHttpClient and
 * throws NullPointerException if the client comes back null. Code that already holds the five
 * objects can call the static method directly and skip the providers.
 */
package com.zalrelin.messenger.di;

import com.zalrelin.messenger.communication.network.ForwardingCookieHandler;
import com.zalrelin.messenger.communication.network.HeaderInterceptor;
import com.zalrelin.messenger.communication.network.TLSSocketFactory;
import com.zalrelin.messenger.utils.DebugInterceptor;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  // Providers are stored but not resolved, so no dependency is created until get runs.
  private final Provider<TLSSocketFactory> tLSSocketFactoryProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ForwardingCookieHandler> cookieJarProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<DebugInterceptor> debugInterceptorProvider;

  public OkHttpClientFactory(Provider<TLSSocketFactory> tLSSocketFactoryProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ForwardingCookieHandler> cookieJarProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<DebugInterceptor> debugInterceptorProvider) {
    this.tLSSocketFactoryProvider = tLSSocketFactoryProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.debugInterceptorProvider = debugInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all five providers again; whether they return new or shared objects
    // depends on the scope of each binding.
    return provideOkHttpClient(tLSSocketFactoryProvider.get(), headerInterceptorProvider.get(), cookieJarProvider.get(), httpLoggingInterceptorProvider.get(), debugInterceptorProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(TLSSocketFactory TLSSocketFactory,
      HeaderInterceptor headerInterceptor, ForwardingCookieHandler cookieJar,
      HttpLoggingInterceptor httpLoggingInterceptor, DebugInterceptor debugInterceptor) {
    // The ForwardingCookieHandler is passed in the cookieJar position, and the TLSSocketFactory,
    // interceptors and debug interceptor are forwarded unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(TLSSocketFactory, headerInterceptor, cookieJar, httpLoggingInterceptor, debugInterceptor));
  }
}
