/*
 * Shows the tablet softphone caller ID choice. The fragment collects state from two
 * activity-scoped view models, reads the current caller ID out of the settings state, and hands
 * the screen a save callback that sends only the tablet caller ID. TabletCallerIdDisplayScreen
 * themes the page and can draw three dialogs: one error dialog for each view model and an info
 * dialog driven by a remembered flag. It lays out CallerIdOptionsContent in a scaffold and marks
 * it as loading while either view model reports loading. Each error dialog stays open until its
 * own view model's error becomes null.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as MyCallSettingsViewModel
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerIDInput
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.error.display.ErrorMapper
import app.theme.ScaffoldWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.CallerIdOptionsContent
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle

@AndroidEntryPoint
class TabletCallerIdDisplayFragmentCompose : Hilt_TabletCallerIdDisplayFragmentCompose() {
    /**
     * These are shared with TabletCallSettingsFragmentCompose through activity scope, so both
     * screens read and update one settings state.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val myCallSettingsViewModel: MyCallSettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.screenState.collectAsState()
                // Both flows are collected, so a change in either one recomposes the screen.
                val callSettingsState by myCallSettingsViewModel.screenState.collectAsState()
                // The result is null whenever any link in the chain is null, for example before
                // preferences exist, and the content then gets no selection.
                val selectedCallerId = callSettingsState.entityPreferences
                    ?.callPreferences
                    ?.tabletSoftphonePreferences
                    ?.softphonePreferences
                    ?.callerID
                TabletCallerIdDisplayScreen(
                    screenState = screenState,
                    callSettingsScreenState = callSettingsState,
                    viewModel = viewModel,
                    myCallSettingsViewModel = myCallSettingsViewModel,
                    selectedCallerId = selectedCallerId,
                    onSaveCallerId = { callerId ->
                        // Only the tablet caller ID is sent; every other preference stays absent.
                        myCallSettingsViewModel.updateCallPreferences(
                            CallPreferencesInput(
                                softphoneCallerIDTablet = Optional.present(SoftphoneCallerIDInput(callerId)),
                            ),
                        )
                    },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTransitionType(): TransitionType = TransitionType.SHARED_AXIS_X
}

/**
 * Apart from the scaffold state and the info flag it remembers, all data and actions come in as
 * parameters.
 */
@Composable
fun TabletCallerIdDisplayScreen(
    screenState: ViewModel.ScreenState,
    callSettingsScreenState: MyCallSettingsViewModel.ScreenState,
    viewModel: ViewModel,
    myCallSettingsViewModel: MyCallSettingsViewModel,
    selectedCallerId: SoftphoneCallerID?,
    onSaveCallerId: (SoftphoneCallerID) -> Unit,
) {
    // Scaffold state is created in this outer scope so the content keeps it across its own
    // recompositions.
    val scaffoldState = rememberScaffoldState()
    // The context is read once and reused by both error dialogs and by the options content.
    val context = LocalContext.current
    SpruceTheme {
        // Screen errors and settings errors get separate dialogs, each cleared through its own
        // view model's errorShown; both can be shown at once.
        screenState.error?.let { error ->
            val onErrorDismiss = { viewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            // Dismissing only calls errorShown, so the dialog closes only when that call leaves
            // screenState.error null; a non-null error brings it back on the next recomposition.
            AlertDialog(
                onDismissRequest = onErrorDismiss,
                confirmButton = {
                    TextButton(onClick = onErrorDismiss, content = TabletCallerIdDisplaySingletons.okButtonLambda)
                },
                text = {
                    // Error text may hold links; taps go through the composition's URI handler.
                    LinkableText(
                        text = ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) },
                    )
                },
            )
        }
        // The second dialog works the same way, but it reads and clears its error through the
        // settings view model.
        callSettingsScreenState.error?.let { error ->
            val onSettingsErrorDismiss = { myCallSettingsViewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onSettingsErrorDismiss,
                confirmButton = {
                    TextButton(onClick = onSettingsErrorDismiss, content = TabletCallerIdDisplaySingletons.confirmButtonLambda)
                },
                text = {
                    LinkableText(
                        text = ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) },
                    )
                },
            )
        }
        // remember keeps the flag across recompositions but not across configuration changes, so
        // after a rotation the info dialog starts closed.
        val showInfoDialog = remember { mutableStateOf(false) }
        if (showInfoDialog.value) {
            // Both an outside tap and the button reset the flag, and these are the only ways to
            // close the dialog.
            SpruceAlertDialog(
                onDismissRequest = { showInfoDialog.value = false },
                confirmButton = {
                    TextButton(onClick = { showInfoDialog.value = false }, content = TabletCallerIdDisplaySingletons.okayButtonLambda)
                },
                title = TabletCallerIdDisplaySingletons.limitTitleLambda,
                text = TabletCallerIdDisplaySingletons.limitDescriptionLambda,
            )
        }
        // The content receives the flag so it can open the info dialog.
        ScaffoldWithInsets(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            scaffoldState = scaffoldState,
            topBar = TabletCallerIdDisplaySingletons.previewLambda,
        ) { padding ->
            CallerIdOptionsContent(
                padding,
                screenState.loading || callSettingsScreenState.loading,
                selectedCallerId,
                context,
                onSaveCallerId,
                showInfoDialog,
            )
        }
    }
}
