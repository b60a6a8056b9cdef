/*
 * OkHttp interceptor that forwards each request unchanged and returns its response as is.
 */
package com.zalrelin.messenger.utils

import okhttp3.Interceptor
import okhttp3.Response

class DebugInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())

    }
}
