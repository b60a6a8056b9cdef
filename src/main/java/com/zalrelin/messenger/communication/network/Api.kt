package com.zalrelin.messenger.communication.network

import com.apollographql.apollo3.ApolloClient
import com.bumptech.glide.load.model.LazyHeaders
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.ServerUrls
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints
import com.zalrelin.messenger.utils.JsonUtils
import dagger.hilt.android.EntryPointAccessors
import okhttp3.OkHttpClient
import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the app's clients for the older Retrofit calls: the GraphQL service on the API host and
 * the media service on the media host, both over the app's one OkHttpClient (so they share its
 * headers and cookies). A service is built again when its host changes. Callbacks run on the main
 * thread, as Retrofit's Android platform delivers them; RxJava calls (callObservable) return Observables.
 */
object Api {
    private var service: BaymaxWrapperService? = null
    private var serviceHost: String? = null
    private var mediaService: MediaService? = null
    private var mediaHost: String? = null

    private val entryPoints: AppEntryPoints
        get() = EntryPointAccessors.fromApplication(MessengerApplication.getInstance(), AppEntryPoints::class.java)

    private fun retrofit(host: String): Retrofit =
        Retrofit.Builder()
            .baseUrl("$host/")
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

    @JvmStatic
    @Synchronized
    fun getService(): BaymaxWrapperService {
        val host = getApiHost()
        return service?.takeIf { serviceHost == host }
            ?: BaymaxWrapperService(retrofit(host).create(BaymaxService::class.java)).also {
                service = it
                serviceHost = host
            }
    }

    @JvmStatic
    @Synchronized
    fun getMediaService(): MediaService {
        val host = ServerUrls.getMediaBaseUrl()
        return mediaService?.takeIf { mediaHost == host }
            ?: retrofit(host).create(MediaService::class.java).also {
                mediaService = it
                mediaHost = host
            }
    }

    @JvmStatic
    fun getHttpClient(): OkHttpClient = entryPoints.httpClient

    @JvmStatic
    fun getApolloClient(): ApolloClient = entryPoints.apolloClient

    @JvmStatic
    fun getApiHost(): String = ServerUrls.getApiBaseUrl()

    /**
     * The default headers plus the cookies the web host has, for web views that load the app's
     * pages signed in.
     */
    @JvmStatic
    fun getHeadersMapWithCookies(): Map<String, String> {
        val headers = entryPoints.headers.toMap().toMutableMap()
        ForwardingCookieHandler().get(java.net.URI(ServerUrls.getWebBaseUrl()), emptyMap())["Cookie"]
            ?.firstOrNull()
            ?.let { headers["Cookie"] = it }
        return headers
    }

    /**
     * The default headers plus the media host's cookies, for images Glide loads from it.
     */
    @JvmStatic
    fun getGlideHeaders(): LazyHeaders {
        val builder = LazyHeaders.Builder()
        entryPoints.headers.forEach { (name, value) -> builder.addHeader(name, value) }
        ForwardingCookieHandler().get(java.net.URI(ServerUrls.getMediaBaseUrl()), emptyMap())["Cookie"]
            ?.firstOrNull()
            ?.let { builder.addHeader("Cookie", it) }
        return builder.build()
    }

    /**
     * Stores the cookies of the session that just began (the sign-in cookie "at") now, so they
     * outlast the process.
     */
    @JvmStatic
    fun setCookies() {
        ForwardingCookieHandler().flush()
    }

    @JvmStatic
    fun clearCookie() {
        ForwardingCookieHandler().clear()
    }
}
