/*
 * Supplies the OkHttp stack beneath the GraphQL client. A singleton OkHttpClient runs the
 * operation-name interceptor, then the header interceptor, then the optional logging and debug
 * interceptors, and stores its cookies in the shared ForwardingCookieHandler. The logging and
 * debug providers return null, so those two steps are skipped. The default headers are built from
 * device, build and session data each time the Headers binding is resolved.
 */
package com.zalrelin.messenger.di

import android.content.Context
import android.os.Build
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.ForwardingCookieHandler
import com.zalrelin.messenger.communication.network.HeaderInterceptor
import com.zalrelin.messenger.communication.network.TLSSocketFactory
import com.zalrelin.messenger.utils.ApolloOperationNameInterceptor
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DebugInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Headers
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.CookieHandler
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    fun provideTlsSocketFactory(): TLSSocketFactory? {
        // A KeyManagementException or NoSuchAlgorithmException from the constructor is logged at
        // debug level and becomes null, so consumers must accept a missing factory.
        return try {
            TLSSocketFactory()
        } catch (e: KeyManagementException) {
            timber.log.Timber.d(e)
            null
        } catch (e: NoSuchAlgorithmException) {
            timber.log.Timber.d(e)
            null
        }
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor? {
        // Always null, so provideOkHttpClient adds no HTTP logging interceptor.
        return null
    }

    @Provides
    fun provideDebugInterceptor(headers: Headers): DebugInterceptor? {
        // Always null, so no DebugInterceptor is added to the client.
        return null
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
            socketFactory: TLSSocketFactory?,
            headerInterceptor: HeaderInterceptor,
            cookieHandler: ForwardingCookieHandler,
            logging: HttpLoggingInterceptor?,
            debugInterceptor: DebugInterceptor?
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so
        // ApolloOperationNameInterceptor and headerInterceptor see the request before any logging
        // or debug interceptor would.
        return OkHttpClient.Builder().apply {
            addInterceptor(ApolloOperationNameInterceptor())
            addInterceptor(headerInterceptor)
            logging?.apply { addInterceptor(this) }
            debugInterceptor?.apply { addInterceptor(this) }
            // JavaNetCookieJar bridges OkHttp to the java.net CookieHandler API, so cookies set by
            // responses are stored in the shared ForwardingCookieHandler.
            cookieJar(JavaNetCookieJar(cookieHandler))
            // Read and write timeouts are 20 seconds each, and the connect timeout stays at
            // OkHttp's default.
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
        }
        .build()
    }

    /**
     * The one cookie store of the app's clients and web views, also installed as java.net's
     * default handler.
     */
    @Provides
    @Singleton
    fun provideCookieHandler(): ForwardingCookieHandler =
        ForwardingCookieHandler().also { CookieHandler.setDefault(it) }

    /**
     * Default headers describing the app, the device and the current organization.
     */
    @Provides
    fun provideDefaultHeaders(
        @ApplicationContext context: Context
    ): Headers {
        // Puts the longer side first so the values do not depend on orientation: a 1080x2400
        // portrait screen gives (2400, 1080).
        val size = context.resources.displayMetrics.run {
            maxOf(widthPixels, heightPixels) to minOf(widthPixels, heightPixels)
        }

        // Joined with ";" into S-Device, giving for example Phone;MODEL;1080;2400;420, which is
        // the form factor, the model, the shorter side, the longer side and densityDpi.
        val deviceInfo = arrayOf(
                 if (context.resources.getBoolean(R.bool.isTablet))
                     "Tablet" else "Phone",
                Build.MODEL,
                size.second.toString(),
                size.first.toString(),
                context.resources.displayMetrics.densityDpi.toString()
        )

        // The organization id is read at build time, and the header is sent empty when there is
        // none. loadOrCreateDeviceId()!! throws if it returns null.
        return Headers.Builder()
                .add("accept", "application/json")
                .add("User-Agent", "Acme/Android")
                .add("S-Version", String.format("%s;%s;%s;%s",
                        "Messenger",
                        "release",
                        "4.5.9",
                        24050902
                ))
                .add("S-Device-ID", ContactUtils.loadOrCreateDeviceId()!!)
                .add("S-Organization-ID", Session.getOrganizationId() ?: "")
                .add("S-Device", deviceInfo.joinToString(";"))
                .add("S-Device-Manufacturer", Build.MANUFACTURER)
                .add("S-Device-Design", Build.DEVICE)
                .add("S-Platform", "android;android;" + Build.VERSION.RELEASE)
                .add("S-Client-Timezone", TimeZone.getDefault().id)
                .add("Content-Type", "application/json")
                .build()
    }
}
