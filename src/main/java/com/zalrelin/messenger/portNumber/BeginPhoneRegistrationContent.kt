/*
 * Builds the screen body as a composable lambda that the caller applies to scaffold padding. It
 * reports load progress in two ways: a blocking loading dialog until the first load finishes, then
 * a thin progress bar for later loads. The shared initialLoadingComplete flag, owned by the
 * caller, decides which of the two is used. Below a step header it shows either the
 * registration-in-progress actions or a view picked by the disallow reason. Opening the form and
 * navigating back are delegated to the view model and the navigator.
 */
package com.zalrelin.messenger.portNumber

import com.zalrelin.messenger.portNumber.StepCount as StepHeader
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as LoadingDialog

/**
 *  Scaffold content of the BeginPhoneRegistration screen.
 *
 *  Shows the registration step header and, depending on the screen state, either the
 *  in-progress registration actions or the reason why porting in a number is not allowed.
 */
internal fun BeginPhoneRegistrationContent(
  initialLoadingComplete: MutableState<Boolean>,
  screenState: State<ViewModel.ScreenState>,
  composeNavigator: ComposeNavigator,
  viewModel: ViewModel,
  context: Context,
  openPhoneRegistrationForm: ManagedActivityResultLauncher<Intent, ActivityResult>
): @Composable (PaddingValues) -> Unit = { padding ->
  Box(modifier = Modifier.padding(padding)) {
    // After the flag turns true, this branch leaves composition, so the effect below is cancelled
    // and never runs again for this flag.
    if (!initialLoadingComplete.value) {
      val lifecycle = LocalLifecycleOwner.current.lifecycle
      // Remembered across recompositions and effect restarts; it records that a loading state was
      // seen before a non-loading one.
      var wasLoading by remember { mutableStateOf(false) }
      // Marks the first load as complete once the state stops loading while the screen is active
      LaunchedEffect(screenState.value, lifecycle) {
        // The effect restarts on every screen-state change, but each check waits until the screen
        // is at least resumed, so background updates are not counted.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          // Completion needs a loading state followed by a non-loading one; if the first state
          // seen is already non-loading, nothing is marked until some later load has started.
          if (screenState.value.loading) {
            wasLoading = true
          } else if (wasLoading) {
            initialLoadingComplete.value = true
          }
        }
      }
    }

    // Example: loading=true with complete=false shows the dialog and no bar; once complete=true,
    // another loading=true shows only the bar.
    val showProgress = screenState.value.loading && initialLoadingComplete.value
    if (showProgress) {
      LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
    }

    // Once the user dismisses the dialog, it stays hidden for the rest of this composition, even
    // if the first load is still running.
    var loadingDialogDismissed by remember { mutableStateOf(false) }
    val showLoadingDialog = screenState.value.loading && !loadingDialogDismissed && !initialLoadingComplete.value
    if (showLoadingDialog) {
      LoadingDialog { loadingDialogDismissed = true }
    }

    Column(
      modifier = Modifier
        .fillMaxSize()
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    ) {
      Spacer(modifier = Modifier.height(18.dp))

      // Any one of the four registration flags counts as started and switches the body to the
      // in-progress view.
      val registrationStarted = screenState.value.registrationSubmitted ||
        screenState.value.registrationPending ||
        screenState.value.registrationApproved ||
        screenState.value.registrationRejected

      // The started flag and the fixed step number 2 go to the header, along with the "step 2 of
      // 3" and title strings.
      StepHeader(
        Modifier.padding(horizontal = 16.dp),
        registrationStarted,
        2,
        stringResource(R.string.step_2_of_3),
        stringResource(R.string.complete_your_business_phone_registration)
      )
      Spacer(modifier = Modifier.height(20.dp))
      Divider(modifier = Modifier.padding(horizontal = 16.dp))
      Spacer(modifier = Modifier.height(20.dp))

      // The lambda is created on first composition and kept across recompositions, so both child
      // views get the same instance.
      val openRegistrationForm by remember {
        mutableStateOf<() -> Unit>({ viewModel.openPhoneRegistrationForm(context, openPhoneRegistrationForm) })
      }

      if (registrationStarted) {
        PhoneRegistrationInProgress(openRegistrationForm) { composeNavigator.sendNavigateBack() }
      } else {
        // Reached only before registration has started. A reason of PHONE_REGISTRATION_REQUIRED
        // offers the form, and any reason not listed falls to the empty branch.
        when (screenState.value.disallowReason) {
          DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_REQUIRED -> {
            PhoneRegistrationRequired(openRegistrationForm)
          }
          DisallowPortInPhoneNumberReason.NOT_ADMIN,
          DisallowPortInPhoneNumberReason.PLAN_SUBSCRIPTION_REQUIRED,
          DisallowPortInPhoneNumberReason.PLAN_LIMIT_REACHED,
          DisallowPortInPhoneNumberReason.SOLE_PROPRIETOR_LIMIT_REACHED,
          DisallowPortInPhoneNumberReason.UNKNOWN -> {
            // Shows the raw enum constant name as plain text, not a localized message.
            Text(text = screenState.value.disallowReason.name)
          }
          else -> Unit
        }
      }
    }
  }
}
