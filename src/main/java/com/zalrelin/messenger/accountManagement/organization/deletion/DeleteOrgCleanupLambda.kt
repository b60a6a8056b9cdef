package com.zalrelin.messenger.accountManagement.organization.deletion

import android.content.Context
import com.zalrelin.messenger.utils.DeepLinkRouter
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend
 * CoroutineScope block is expected.
 */
class DeleteOrgCleanupLambda(private val context: Context) : suspend (CoroutineScope) -> Unit {
    // Resets the router state for the current scope once the organization is deleted
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored; the reset applies to the router built from the current
        // one.
        DeepLinkRouter.from(DeepLinkRouter.current()).reset(context)
    }
}
