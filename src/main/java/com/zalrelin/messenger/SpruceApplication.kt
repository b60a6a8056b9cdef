/*
 * Application class that supplies WorkManager with an injected worker factory, starts a silent
 * user refresh at launch, and exposes shared coroutine and telecom helpers.
 */
package com.zalrelin.messenger

import android.util.Log
import androidx.work.Configuration
import com.zalrelin.messenger.telecom.TelecomCallManager
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.hilt.work.HiltWorkerFactory

open class SpruceApplication : InjectedApplication(), Configuration.Provider {
    companion object {
        /**
         * Shared main-thread scope, created on first use, for app-wide work.
         */
        val appScope by lazy { MainScope() }
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    /**
     * workerFactory must be injected before WorkManager reads this getter; each read builds a new
     * configuration.
     */
    override val workManagerConfiguration get() = Configuration.Builder()
        .setMinimumLoggingLevel(Log.VERBOSE).setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so injection is already done.
        appScope.launch { SessionUtils.updateMeSilent() }
    }

    val telecom by lazy {
        TelecomCallManager.getInstance(this)
    }
}
