/*
 * Runs a contacts list update for one query with the delegate's stored preferences, then sets a
 * boolean preference.
 */
package com.zalrelin.messenger.main.provider

import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.list.ContactsListUpdater
import com.zalrelin.messenger.utils.Prefs

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Updates the first contacts list and records that at least one list was updated.
 */
internal class InitialListUpdate(
        private val firstListQuery: ContactsList.Source.Query,
        private val delegate: ProviderMainActivityDelegate
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Runs before the flag is written, so the flag depends on this call returning
            // normally.
            ContactsListUpdater.update(firstListQuery, delegate.dependencies.preferences)
            // Reached only when the update finishes without throwing, so this flag is never set by
            // a failed update.
            Prefs.putBoolean("at_least_one_list_updated", true)
        } catch (t: Exception) {
            // Any Exception is logged at debug level and swallowed, so the caller cannot tell
            // success from failure.
            Timber.d(t)
        }
    }
}
