/*
 * A suspend lambda that ignores its scope and only calls SessionRefresher.refresh().
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.zalrelin.messenger.SessionRefresher
import kotlinx.coroutines.CoroutineScope

internal class RefreshSuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionRefresher.refresh()
    }
}
