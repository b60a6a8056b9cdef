/*
 * Holds a bottom sheet state and, when called as a suspend function in a coroutine scope, calls
 * m() on that state; the scope argument is not used.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideBottomSheetCoroutine(
    private val bottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.m()
    }
}
