/*
 * Turns each screen state that passes through FilteredVerifyFlow into one navigation to the email
 * captcha step, guarded by a shared in-progress flag.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

// Collects screen state changes while the lifecycle is at least STARTED.
internal class ScreenStateObserver(
    private val lifecycle: Lifecycle,
    private val screenState: State<AccountUpdateViewModel.ScreenState>,
    private val composeNavigator: ComposeNavigator,
    private val verifyEmailRequestInProgress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FilteredVerifyFlow(
            snapshotFlow {
                // Reading value inside snapshotFlow makes state writes emit; an unchanged value is
                // not emitted twice.
                screenState.value
            }
        )
            .flowWithLifecycle(lifecycle)
            .collect { state ->
                if (verifyEmailRequestInProgress.value) return@collect
                // Set before navigating so later emissions return early; this class never clears
                // it.
                verifyEmailRequestInProgress.value = true
                // The route carries the email field's text and the password taken from the same
                // emitted state.
                composeNavigator.navigate(
                    route = AccountRoute.VerifyEmailCaptcha(state.email.text, state.password),
                    popUpTo = AccountRoute.SetupAccount,
                    inclusive = true
                )
            }
    }
}
