/*
 * Suspending callback that ignores its coroutine scope and only calls SessionUtils.updateMeSilent.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.SessionUtils
import kotlinx.coroutines.CoroutineScope

internal class UpdateSessionLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionUtils.updateMeSilent()
    }
}
