/*
 * Turns a FocusRequester into a suspend (CoroutineScope) -> Unit value whose call requests focus
 * and ignores the scope.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestEffect(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
