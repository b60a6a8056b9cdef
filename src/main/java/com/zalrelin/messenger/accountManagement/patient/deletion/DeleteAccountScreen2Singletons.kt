/*
 * Holds composable lambdas for the second deletion step in an object. One is a preview that calls
 * DeleteAccountScreen2Main with a default navigator, a non-loading state, a 30-day inactivity
 * threshold and a delete handler that does nothing. The other is the top-bar title, which shows
 * the same string resource as the first step's title.
 */
package com.zalrelin.messenger.accountManagement.patient.deletion

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

internal object DeleteAccountScreen2Singletons {

    val previewContent: @Composable () -> Unit = {
        DeleteAccountScreen2Main(
            navigator = DefaultComposeNavigator(),
            state = AccountDeletionViewModel.ScreenState(loading = false),
            accountInactivityDeletionThresholdDays = 30,
            deleteAccountClick = {},
        )
    }

    val title: @Composable () -> Unit = {
        Text(text = stringResource(R.string.delete_account))
    }
}
