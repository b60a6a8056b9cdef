/*
 * Renders a back icon whose click picks the navigation direction from a screen state. It navigates
 * up once the form was submitted or the anvil hook ran, and navigates back otherwise.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon

class SubmitButtonContent(
    private val screenState: ViewModel.ScreenState,
    private val navigator: ComposeNavigator,
) {
    private fun onSubmitResult(
        screenState: ViewModel.ScreenState,
        navigator: ComposeNavigator,
    ) {
        if (screenState.formSubmitted || screenState.anvilHookInvoked) {
            navigator.sendNavigateUp()
        } else {
            navigator.sendNavigateBack()
        }
    }

    @Composable
    fun renderSubmitButton() {
        // The click uses the screenState passed to the constructor, not a newer state collected
        // later.
        NavBackIcon(onClick = { onSubmitResult(screenState, navigator) })
    }
}
