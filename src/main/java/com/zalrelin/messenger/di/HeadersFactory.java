/*
 * Builds okhttp3 Headers from an Android Context through
 * NetworkModule.INSTANCE.provideDefaultHeaders, throwing NullPointerException rather than
 * returning null headers.
 */
package com.zalrelin.messenger.di;

import android.content.Context;

import okhttp3.Headers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeadersFactory implements dagger.internal.Factory<Headers> {
  public static Headers provideHeaders(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDefaultHeaders(context));
  }
}
