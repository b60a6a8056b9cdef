/*
 * Wraps a focus requester as a suspending function of a coroutine scope; invoking it requests
 * focus and ignores the scope.
 */
package com.zalrelin.messenger.keypad

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestLambda(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }

}
