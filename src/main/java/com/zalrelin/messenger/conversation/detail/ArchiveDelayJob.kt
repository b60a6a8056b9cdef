/*
 * A coroutine body, usable wherever a suspend (CoroutineScope) -> Unit is expected, that only
 * waits 4000 ms.
 */
package com.zalrelin.messenger.conversation.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ArchiveDelayJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000L)
    }
}
