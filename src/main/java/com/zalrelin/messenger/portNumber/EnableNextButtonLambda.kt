/*
 * Keeps the next-button flag in step with whether any port numbers are entered, by turning that
 * check into a snapshot flow.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class EnableNextButtonLambda(
    private val screenState: ViewModel.ScreenState,
    private val enableNextButton: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { screenState.portNumbers.isNotEmpty() }
            .distinctUntilChanged()
            .collect { areNumbersEntered ->
                enableNextButton.value = areNumbersEntered
            }
    }
}
