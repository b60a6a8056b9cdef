/*
 * Runs as a coroutine body that collects the fragment's password login helper results, passing
 * each state to a fresh AuthStateCollector.
 */
package com.zalrelin.messenger.ui.fragments

import kotlinx.coroutines.CoroutineScope

internal class AuthStateCollectJob(
    private val fragment: FetchAuthorizedEncryptionKeyFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.passwordLoginHelper.results.collect(AuthStateCollector(fragment))
    }
}
