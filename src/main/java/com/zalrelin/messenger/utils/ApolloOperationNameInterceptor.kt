/*
 * Copies the X-APOLLO-OPERATION-NAME header of each request into an "operation" query parameter
 * before passing the request on; the header stays on the request too.
 */
package com.zalrelin.messenger.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to link an operation name to network request.
 */
class ApolloOperationNameInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    // Any error while rewriting leaves the request unchanged.
    try {
      request.header("X-APOLLO-OPERATION-NAME")?.let {
        request = request.newBuilder().url(
          request.url.newBuilder().addEncodedQueryParameter("operation", it).build()
        ).build()
      }
    } catch (ignored: Throwable) {

    }
    return chain.proceed(request)
  }
}
