package com.zalrelin.messenger.communication.network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Provider

/**
 * Adds the app's default headers (device, version, current organization) to each request. The
 * headers are read anew for every request, so a change of organization shows in the next one; a
 * header the request already carries is left as it is.
 */
class HeaderInterceptor @Inject constructor(private val headers: Provider<Headers>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        for ((name, value) in headers.get()) {
            if (request.header(name) == null) {
                builder.header(name, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
