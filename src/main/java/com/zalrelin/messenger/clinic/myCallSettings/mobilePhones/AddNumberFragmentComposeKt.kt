package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel
import kotlinx.coroutines.flow.filter
import app.theme.SpruceTheme

/**
 * This composable adds or updates the mobile number to ring.
 */
@Composable
fun AddNumberToRingMobileScreen(settingsViewModel: ViewModel, currentPhoneNumber: String, onNumberAdded: (Int) -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Saved across recreation so a pending add still reports its result once the screen comes
    // back.
    val addNumberCallInProgress = rememberSaveable { mutableStateOf(false) }

    val settingsScreenState = settingsViewModel.screenState.collectAsState()

    // While an add call is in progress, wait for a state that is neither loading nor in error, then report
    // whether the number was added or updated.
    if (addNumberCallInProgress.value) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keeps the effect using the latest callback without restarting it when the caller passes
        // a new lambda.
        val currentOnNumberAdded by rememberUpdatedState(onNumberAdded)
        // Restarts on every state change; the first state that is neither loading nor in error
        // ends the wait.
        LaunchedEffect(settingsScreenState.value, lifecycle) {
            // flowWithLifecycle pauses collection while the lifecycle is below started, so the
            // callback does not fire in the background.
            snapshotFlow { settingsScreenState.value }
                .flowWithLifecycle(lifecycle)
                .filter { !it.loading && it.error == null }
                .collect {
                    // Cleared before the callback so this block leaves composition and a later
                    // state cannot report twice.
                    addNumberCallInProgress.value = false
                    // A blank current number means this is a new entry, so "added"; otherwise the
                    // number is being replaced, so "updated".
                    val message = if (currentPhoneNumber.isBlank()) R.string.phone_number_added else R.string.phone_number_updated
                    currentOnNumberAdded(message)
                }
        }
    }

    SpruceTheme {
        Surface(
            modifier = Modifier.fillMaxHeight().fillMaxWidth().statusBarsPadding().imePadding().navigationBarsPadding().systemBarsPadding(),
            color = SpruceColorProvider.colors.background,
            content = AddNumberToRingScreenContent(
                scaffoldState,
                settingsScreenState,
                settingsViewModel,
                context,
                currentPhoneNumber,
                addNumberCallInProgress,
                coroutineScope
            )
        )
    }
}
