package com.zalrelin.messenger.nux

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.accountManagement.DidntReceiveCodeOnEmail as AccountUpdateDidntReceiveTwoFAScreen
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as AccountManagementProgressDialog
import androidx.compose.runtime.livedata.observeAsState
import kotlinx.coroutines.flow.filter
import app.theme.SpruceTheme

@Composable
fun CreateAccountCodeEmailFragmentScreen(
    viewModel: ViewModel,
    progressViewModel: ProgressViewModel,
    onNext: () -> Unit,
) {
    SpruceTheme {
        val resendEmailCodeInProgress =
            progressViewModel.customProgressState.observeAsState()
        val resendClickedEmail = remember { mutableStateOf(false) }

        if (resendEmailCodeInProgress.value?.peekContent() == true) {
            // A tap on the dialog sets resendClickedEmail, but nothing in this function reads it.
            AccountManagementProgressDialog { resendClickedEmail.value = true }
        }

        // Keeps the collector calling the latest onNext without restarting the effect when the
        // caller passes a new lambda.
        val onNextUpdated by rememberUpdatedState(onNext)
        var resendCodeOnEmailInProgress by remember { mutableStateOf(false) }
        val lifecycle = LocalLifecycleOwner.current.lifecycle

        /**
         * this launched effect is only started after user taps send code again
         *
         * when the fragment leaves the composition, the effect is canceled
         */
        if (resendCodeOnEmailInProgress) {
            // Keyed on the current flag values and the lifecycle, so a change to any of them
            // restarts the collection with fresh inputs.
            LaunchedEffect(viewModel.codeSentOnEmail, viewModel.codeSentOnEmailError, lifecycle) {
                /**
                 * the flow collect gets canceled when the lifecycle state is less than STARTED,
                 * and gets restarted when the lifecycle goes to STARTED again
                 */
                snapshotFlow { Pair(viewModel.codeSentOnEmail, viewModel.codeSentOnEmailError) }
                    .filter { it.first || it.second }
                    .flowWithLifecycle(lifecycle)
                    .collect { (codeSentOnEmail, codeSentOnEmailError) ->
                        resendCodeOnEmailInProgress = false
                        // Cleared before navigating so a later resend starts from false flags
                        // instead of re-firing on the stale success or error.
                        viewModel.resetCodeSentOnEmail()
                        // Always true here because the filter above passes only values with a flag
                        // set; an error also moves on to the next step.
                        if (codeSentOnEmail || codeSentOnEmailError) {
                            onNextUpdated()
                        }
                    }
            }
        }
        /**
         * the screen is tapped.  If already in progress, do nothing, if not in progress,
         * start the effect above, and start the process in logic to send code
         */
        AccountUpdateDidntReceiveTwoFAScreen(
            {
                if (resendCodeOnEmailInProgress) {
                    /** do nothing */
                } else {
                    // Set before the request so a second tap during the call is ignored and the
                    // effect above starts collecting.
                    resendCodeOnEmailInProgress = true
                    // Throws if "emailAddressToVerify" is missing or not a String, since the cast
                    // is unchecked for null.
                    val earlierEmail = viewModel.flowData.get("emailAddressToVerify") as String
                    viewModel.verifyEmailForAccountCreation(earlierEmail)
                }
            },
        )
    }
}
