/*
 * Shows a confirmation page stamped with a formatted date. When the user taps Okay or presses
 * back, it asks the view model to sign out, then restarts the app once the signed-out state
 * arrives. The button, the back callback and the waiting effect share one saveable in-progress
 * flag. The button and the callback call signOut only while the flag is false and then set it, and
 * the effect exists only while the flag is true. The layout lives in a private composable that
 * gets just the date string and the Okay action, so all state stays in the outer function.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import androidx.compose.runtime.livedata.observeAsState
import app.theme.SpruceOutlinedButton
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import kotlinx.coroutines.flow.filter

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteConfirmationScreen")
object DeleteConfirmationScreen

/**
 * timestamp is read as seconds since the epoch, which matches the fallback of current milliseconds
 * divided by 1000; a null timestamp shows the current date.
 */
@Composable
fun DeleteConfirmationScreen(
    composeNavigator: ComposeNavigator,
    viewModel: BaseViewModel,
    timestamp: Double?
) {
    val context = LocalContext.current
    // The safe cast yields null when the context is not a ComponentActivity, and then no back
    // callback is registered.
    val activity = LocalContext.current as? ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember has no keys, so the date is formatted once when this enters composition and a later
    // change of timestamp is not shown; a fractional value is truncated, e.g. 1700000000.9 becomes
    // 1700000000.
    val localizedTimeStamp = remember {
        mutableStateOf(
            DateFormatter.formatLongDate(
                (timestamp ?: (System.currentTimeMillis() / 1000).toDouble())
                    .toLong()
            ).toString()
        )
    }
    // rememberUpdatedState keeps the restart action current while the effect below reads it
    // through the delegate.
    val onNextUpdated by rememberUpdatedState {
        context.startActivity(ScreenIntents.restartAppIntent(context))
    }
    // Observed LiveData value; the flow below acts only when its peekContent() returns true.
    val signedOut by viewModel.signedOut.observeAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Saveable, so a pending sign-out survives activity recreation; this keeps the waiting effect
    // composed and blocks a second signOut call.
    var signOutRequestInProgress by rememberSaveable {
        mutableStateOf(false)
    }
    // Remembered once, so the back callback, which is registered once, calls signOut on the
    // viewModel from the first composition.
    val signOutNow = remember {
        { viewModel.signOut() }
    }

    // Once a sign-out was requested, wait for the signed-out state and restart the app.
    if (signOutRequestInProgress) {
        // Keyed on signedOut and lifecycle, so the effect restarts on each new signed-out value;
        // leaving this branch cancels it.
        LaunchedEffect(signedOut, lifecycle) {
            // snapshotFlow emits when the delegated signedOut read changes; flowWithLifecycle
            // collects only while the lifecycle is at least STARTED.
            snapshotFlow { signedOut }
                .filter { signedOut?.peekContent() == true }
                .flowWithLifecycle(lifecycle)
                .collect {
                    // The condition is checked again here before acting, so only a true signed-out
                    // value clears the flag and restarts the app.
                    if (signedOut?.peekContent() == true) {
                        // Cleared before the restart so this branch and its effect leave
                        // composition and a later Okay or back press can request sign-out again.
                        signOutRequestInProgress = false
                        onNextUpdated()
                    }
                }
        }
    }

    // Back press signs the user out instead of leaving the screen.
    LaunchedEffect(Unit) {
        // Tying the callback to lifecycleOwner removes it when that owner is destroyed;
        // LaunchedEffect(Unit) runs once each time this screen enters composition, adding one
        // callback each time.
        activity?.onBackPressedDispatcher?.addCallback(
            lifecycleOwner,
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Nothing here disables the callback, so back presses never leave the screen,
                    // and repeated presses are ignored while a sign-out is pending.
                    if (!signOutRequestInProgress) {
                        signOutRequestInProgress = true
                        signOutNow()
                    }
                }
            }
        )

    }
    spruceTheme {
        DeleteConfirmationMain(
            localizedTimeStamp = localizedTimeStamp.value,
        ) {
            // Same guard as the back callback, so tapping Okay while a sign-out is pending does
            // nothing.
            if (!signOutRequestInProgress) {
                signOutRequestInProgress = true
                viewModel.signOut()
            }
        }
    }
}

/**
 * Stateless layout: logo, title, two description texts with the date placed in the second, the
 * Okay button and the help section, all in one vertically scrollable column.
 */
@Composable
private fun DeleteConfirmationMain(
    localizedTimeStamp: String,
    onNext: () -> Unit,
) {
    scaffoldWithInsets(
        modifier = Modifier,
        scaffoldState = rememberScaffoldState()
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            Surface(
                color = MaterialTheme.colors.background,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                shape = MaterialTheme.shapes.medium
            ) {
                // Scroll is applied before the padding and the bottom navigation-bar inset, so
                // both belong to the scrolled content and the last item can scroll clear of the
                // system bar.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(42.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_spruce_account_creation),
                        contentDescription = null,
                        modifier = Modifier.height(28.dp)
                    )
                    Spacer(Modifier.height(63.dp))
                    Text(
                        text = stringResource(id = R.string.account_deleted_confirmation_title),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(27.dp))

                    Text(
                        text = stringResource(id = R.string.account_deleted_confirmation_description_1),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(Modifier.height(27.dp))

                    // The formatted date fills the placeholder of this string resource.
                    Text(
                        text = stringResource(id = R.string.patient_account_deleted_confirmation_description_2, localizedTimeStamp),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(Modifier.height(27.dp))

                    SpruceOutlinedButton(
                        onClick = { onNext() }
                    ) {
                        Text(stringResource(id = R.string.okay))
                    }

                    Spacer(Modifier.height(27.dp))

                    ifNeedHelpOrHaveQuestions()

                    Spacer(Modifier.height(27.dp))
                }
            }
        }
    }
}
