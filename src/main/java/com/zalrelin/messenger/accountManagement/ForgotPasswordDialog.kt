/*
 * Shows a confirm dialog that either navigates back or signs the user out and then opens the
 * password reset. Confirming sets a saved progress flag and calls the view model's signOut. While
 * that flag is set, an effect waits for the view model's signed-out event to become true, then
 * clears the flag and starts the reset activity. ForgotPasswordDialogMain only draws the buttons
 * and text and passes taps to the two callbacks it is given.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.accountManagement.ForgotPasswordDialogLambdas.cancelButton
import com.zalrelin.messenger.accountManagement.ForgotPasswordDialogLambdas.logoutAndResetButton
import com.zalrelin.messenger.accountManagement.ForgotPasswordDialogLambdas.resetMessage
import com.zalrelin.messenger.accountManagement.ForgotPasswordDialogLambdas.resetTitle
import com.zalrelin.messenger.utils.IntentFactory
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import com.zalrelin.messenger.utils.observeEventAsState
import app.theme.SpruceTheme as appTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Composable
fun ForgotPasswordDialog(composeNavigator: ComposeNavigator, viewModel: BaseViewModel) {
	val lifecycle = LocalLifecycleOwner.current.lifecycle
	val context = LocalContext.current
	appTheme {
		val signedOut = viewModel.signedOut.observeEventAsState()
		// rememberSaveable keeps the flag across activity recreation, so the effect below is
		// relaunched and the wait for sign-out continues.
		var showProgress by rememberSaveable { mutableStateOf(false) }
		if (showProgress) {
			// The effect exists only while showProgress is true; clearing the flag or leaving
			// composition cancels it, and a change in either key restarts it.
			LaunchedEffect(signedOut.value, lifecycle) {
				handleSignedOut(lifecycle, signedOut, context) { showProgress = it }
			}
		}
		// Plain remember, so a dismissed progress dialog reappears after recreation; dismissing
		// only hides it and does not stop the wait.
		var progressDismissed by remember { mutableStateOf(false) }
		if (showProgress && !progressDismissed) {
			ShowProgressDialog(
				onDismiss = {
					progressDismissed = true
				},
			)
		}
		ForgotPasswordDialogMain(
			onCancel = { composeNavigator.sendNavigateBack() },
			onResetPassword = {
				// Ignore repeated taps while a sign-out is already in progress
				if (!showProgress) {
					showProgress = true
					viewModel.signOut()
				}
			},
		)
	}
}

@Composable
fun ForgotPasswordDialogMain(onCancel: () -> Unit, onResetPassword: () -> Unit) {
	// Tapping outside or pressing back runs the same callback as Cancel.
	AlertDialog(
		onDismissRequest = onCancel,
		confirmButton = {
			TextButton(
				onClick = onResetPassword,
				colors = ButtonDefaults.textButtonColors(
					contentColor = SpruceColorProvider.colors.error,
				),
			) {
				logoutAndResetButton()
			}
		},
		dismissButton = {
			TextButton(onClick = onCancel) {
				cancelButton()
			}
		},
		title = { resetTitle() },
		text = { resetMessage() },
	)
}

/**
 * Serializable singleton with the same name as the composable function; its serial name is pinned
 * to a fixed string.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.ForgotPasswordDialog")
object ForgotPasswordDialog

/**
 * Waits, while the screen is started, for the sign-out to finish; then the progress goes away and
 * the password reset opens in place of the signed-out app.
 */
private suspend fun handleSignedOut(
	lifecycle: Lifecycle,
	signedOut: State<Boolean?>,
	context: Context,
	setShowProgress: (Boolean) -> Unit,
) {
	// Null and false values are skipped; collection runs only while the lifecycle is at least
	// STARTED and restarts from the current value when it returns.
	snapshotFlow { signedOut.value }
		.flowWithLifecycle(lifecycle)
		.first { it == true }
	setShowProgress(false)
	// Runs only after a true value was seen, so the reset screen never opens before sign-out has
	// completed.
	context.startActivity(IntentFactory.prepareForNewTask(IntentFactory.resetPasswordIntent(context)))
}
