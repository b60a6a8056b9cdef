package com.zalrelin.messenger.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.theme.SpruceTheme as spruceTheme
import com.zalrelin.messenger.accountManagement.DidntReceiveCodeOnEmail
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.observeEventAsState

@Composable
fun LoginResendCodeEmailFragmentScreen(viewModel:ViewModel, progressViewModel:ProgressViewModel) {
    spruceTheme {
        val customProgress = progressViewModel.customProgressState.observeEventAsState()
        var showProgress by remember { mutableStateOf(false) }
        // The dialog appears only while the latest progress event is true; dismissing it sets
        // showProgress, which nothing here reads.
        if (customProgress.value == true){
            ShowProgressDialog(onDismissRequest = { showProgress = true })
        }
        // Resending logs in again with the stored two-factor credentials.
        DidntReceiveCodeOnEmail(onResend = {
            progressViewModel.showProgress()
            viewModel.twoFAData.value?.let {
                // If twoFAData holds no value, the resend does nothing, yet the progress shown
                // just above stays up.
                viewModel.login(it.email, it.password2)
            }
        })
    }
}
