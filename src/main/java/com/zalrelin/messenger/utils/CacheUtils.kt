package com.zalrelin.messenger.utils

import com.apollographql.apollo3.cache.normalized.apolloStore
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.communication.network.responses.AppEntryPoints
import dagger.hilt.EntryPoints
import timber.log.Timber

/**
 * Clears what the app cached for the signed-in user: the GraphQL responses and the files of the
 * app's cache directory (downloads, shared media).
 */
object CacheUtils {
    @JvmStatic
    fun clear() {
        val application = MessengerApplication.getInstance()
        try {
            EntryPoints.get(application, AppEntryPoints::class.java).apolloClient.apolloStore.clearAll()
        } catch (e: Exception) {
            Timber.d(e, "Unable to clear the GraphQL cache")
        }
        application.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
