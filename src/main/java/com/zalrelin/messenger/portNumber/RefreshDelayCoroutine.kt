/*
 * A suspend function object that, when invoked, calls SessionUtils.updateMeSilent without using
 * its scope.
 */
package com.zalrelin.messenger.portNumber

import com.zalrelin.messenger.SessionUtils
import kotlinx.coroutines.CoroutineScope

internal class RefreshDelayCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionUtils.updateMeSilent()
    }
}
