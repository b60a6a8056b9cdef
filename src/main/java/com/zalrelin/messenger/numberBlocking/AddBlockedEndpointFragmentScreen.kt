/*
 * Lets the user block a phone number, fax number or email address: it shows a title chosen by
 * type, hands the form to AddBlockedEndpointContent and sends block requests to the view model. A
 * saveable in-progress flag is set just before each request. While the flag is true, a
 * lifecycle-aware effect watches screenState for a finished, successful result. It then clears the
 * flag, shows a snackbar with text for the type and closes the screen. The private helpers only
 * wrap reads and writes of that flag and of the latest close callback.
 */
package com.zalrelin.messenger.numberBlocking

import com.zalrelin.messenger.numberBlocking.ViewModel as BlockedNumbersViewModel
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.utils.activityViewModel
import kotlinx.coroutines.flow.filter
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun AddBlockedEndpointFragmentScreen(
    type: BlockedInboundEndpointType,
    screenState: BlockedNumbersViewModel.AddBlockedNumberScreenState,
) {
    // Shared view model: blockFunction sends the request, and showSnackbar reports the outcome.
    val viewModel: BlockedNumbersViewModel = activityViewModel()
    val context = LocalContext.current
    // Null when the context is not a ComponentActivity; closeScreen then falls back to doing
    // nothing if there is also no dispatcher.
    val activity = LocalContext.current as? ComponentActivity
    val coroutineScope = rememberCoroutineScope()
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Saveable, so a pending request is still watched after the screen is recreated, for example
    // on rotation.
    val blockEndpointCallInProgress = rememberSaveable { createBlockEndpointInProgressState() }
    val onBlocked: () -> Unit = { closeScreen(onBackPressedDispatcher, activity) }
    val scaffoldState = rememberScaffoldState()
    val onBlock: (String, BlockedInboundEndpointType) -> Unit = { rawEndpoint, typeToBlock ->
        blockEndpoint(viewModel, blockEndpointCallInProgress, rawEndpoint, typeToBlock)
    }

    if (isBlockEndpointInProgress(blockEndpointCallInProgress)) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val lifecycle = lifecycleOwner.lifecycle
        // Keeps the effect calling the newest onBlocked without restarting the effect when the
        // lambda is rebuilt.
        val currentOnBlocked = rememberUpdatedState(onBlocked)
        // Keyed on screenState, so each new state object restarts the effect. snapshotFlow then
        // emits that state, and only one with success true and loading false passes. Example:
        // loading true gives no action, and a later state with success true and loading false
        // closes the screen. flowWithLifecycle holds collection until the lifecycle is started, so
        // a result that arrives in the background is handled on return.
        LaunchedEffect(screenState, lifecycle) {
            // React only once the block request has finished successfully
            snapshotFlow { screenState }
                .filter { it.success && !it.loading }
                .flowWithLifecycle(lifecycle)
                .collect {
                    // Cleared first so that this success cannot trigger a second snackbar or
                    // close.
                    updateBlockEndpointInProgress(blockEndpointCallInProgress, false)
                    val successText = when (type) {
                        BlockedInboundEndpointType.PHONE -> context.getString(R.string.phone_number_blocked)
                        BlockedInboundEndpointType.FAX -> context.getString(R.string.fax_number_blocked)
                        BlockedInboundEndpointType.EMAIL -> context.getString(R.string.email_address_blocked)
                        // There is no message for an unknown type; null is passed straight to
                        // showSnackbar.
                        BlockedInboundEndpointType.UNKNOWN__ -> null
                    }
                    viewModel.showSnackbar(successText)
                    // Runs closeScreen, going back through the dispatcher or finishing the
                    // activity.
                    readOnBlocked(currentOnBlocked).invoke()
                }
        }
    }

    spruceTheme {
        scaffoldWithInsets(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {
                        Column(Modifier.fillMaxWidth()) {
                            Text(
                                text = stringResource(
                                    id = when (type) {
                                        BlockedInboundEndpointType.PHONE -> R.string.block_phone_number
                                        BlockedInboundEndpointType.FAX -> R.string.block_fax_number
                                        BlockedInboundEndpointType.EMAIL -> R.string.block_email_address
                                        BlockedInboundEndpointType.UNKNOWN__ -> R.string.empty
                                    }
                                ),
                                color = SpruceColorProvider.colors.textPrimary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    },
                )
            },
        ) { paddingValues ->
            AddBlockedEndpointContent(
                uiState = screenState,
                type = type,
                context = context,
                blockEndpoint = onBlock,
                scope = coroutineScope,
                scaffoldState = scaffoldState,
            )(paddingValues)
        }
    }
}

/**
 * Goes back through the back press dispatcher when one is available, otherwise finishes the activity.
 */
private fun closeScreen(
    onBackPressedDispatcher: OnBackPressedDispatcher?,
    activity: ComponentActivity?,
) {
    // The dispatcher is preferred so that registered back callbacks run; finishing the activity is
    // only the fallback.
    if (onBackPressedDispatcher != null) {
        onBackPressedDispatcher.onBackPressed()
    } else {
        activity?.finish()
    }
}

/**
 * Starts false, so no success handling runs until a block is requested.
 */
private fun createBlockEndpointInProgressState() = mutableStateOf(false)

private fun isBlockEndpointInProgress(blockEndpointCallInProgress: MutableState<Boolean>): Boolean {
    return blockEndpointCallInProgress.value
}

private fun updateBlockEndpointInProgress(
    blockEndpointCallInProgress: MutableState<Boolean>,
    blockInProgress: Boolean,
) {
    blockEndpointCallInProgress.value = blockInProgress
}

private fun blockEndpoint(
    viewModel: BlockedNumbersViewModel,
    blockEndpointCallInProgress: MutableState<Boolean>,
    rawEndpoint: String,
    typeToBlock: BlockedInboundEndpointType,
) {
    // The flag is set before the request so that the effect is in composition to observe the
    // resulting screenState.
    updateBlockEndpointInProgress(blockEndpointCallInProgress, true)
    viewModel.blockFunction.invoke(rawEndpoint, typeToBlock)
}

/**
 * Shows the description text for the given type; the else branch gives UNKNOWN__ the phone
 * description.
 */
@Composable
fun BlockEndpointsHeader(type: BlockedInboundEndpointType) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(
            when (type) {
                BlockedInboundEndpointType.PHONE -> R.string.block_number_description
                BlockedInboundEndpointType.FAX -> R.string.block_fax_description
                BlockedInboundEndpointType.EMAIL -> R.string.block_email_description
                else -> R.string.block_number_description
            }
        ),
        color = SpruceColorProvider.colors.textSecondary,
        fontSize = 15.sp,
        fontWeight = FontWeight.ExtraLight,
        textAlign = TextAlign.Start,
    )
}

/**
 * Reads the value at call time, so the callback stored by the latest composition is returned.
 */
private fun readOnBlocked(currentOnBlocked: State<() -> Unit>): () -> Unit {
    return currentOnBlocked.value
}
