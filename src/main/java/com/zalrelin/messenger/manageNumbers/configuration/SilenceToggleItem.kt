/*
 * Renders a lazy-list card with one toggle for silencing unknown callers, seeded from the contact
 * fragment in the screen state. A tap updates the local state first and then reports the new value
 * through onSilenceChanged, so the switch moves before any new screen data arrives.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal class SilenceToggleItem(
    private val screenState: ViewModel.ScreenState,
    private val onSilenceChanged: (Boolean) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        CardWithTitleDescription(
            title = stringResource(R.string.advanced_call_handling),
            content = {
                // Local toggle state, reset whenever the screen data changes
                val silenceState = remember(screenState.data) {
                    // If any link in this chain is null, the state holds null, and the toggle
                    // shows it as off because the checked argument tests for true.
                    mutableStateOf(screenState.data?.contact?.fragment_contact?.silenceUnknownCallers)
                }
                Divider()

                ToggleWithTitleDescription(
                    stringResource(R.string.silence_unknown_callers),
                    stringResource(R.string.silence_unknown_callers_description),
                    silenceState.value == true,
                    remember(silenceState, onSilenceChanged) {
                        { checked: Boolean ->
                            silenceState.value = checked
                            // Because the local value is set first, the switch reflects the tap
                            // even if the callback never leads to new screen data. The handler is
                            // remembered per state and callback, so recompositions reuse the same
                            // lambda.
                            onSilenceChanged(checked)
                        }
                    },
                )
            },
        )
        Spacer(Modifier.height(20.dp))
    }
}
