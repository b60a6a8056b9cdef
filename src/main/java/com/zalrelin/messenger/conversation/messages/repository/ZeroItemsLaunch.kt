/*
 * Wraps ZeroItemsLoader as a suspend function that takes a CoroutineScope, building a new loader
 * on each invocation.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.zalrelin.messenger.utils.BoundaryPager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ZeroItemsLaunch(
    private val boundaryCallback: MessageBoundaryCallback,
    private val message: AtomicReference<Message?>,
    private val callback: BoundaryPager.Request.Callback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The load, including its network collection, runs on the IO dispatcher, and the caller
        // suspends until it finishes.
        withContext(Dispatchers.IO) {
            ZeroItemsLoader(boundaryCallback, message, callback).load()
        }
    }
}
