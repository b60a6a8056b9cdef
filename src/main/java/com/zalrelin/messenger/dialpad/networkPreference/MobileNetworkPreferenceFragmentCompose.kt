/*
 * Hosts the Compose screen where the user picks a mobile call route, and returns that choice to
 * the launching activity. The fragment reads an education flag from its arguments and shares an
 * activity-scoped ViewModel with the screen. When a route update is reported it sets RESULT_OK
 * with a parcelable result and finishes the activity. MobileNetworkPreferenceScreen observes the
 * ViewModel's screenState and opens the error, add-number and route-change dialogs from flags in
 * that state. While a save or number update is pending, it runs effects that restart on each new
 * state. MobileNetworkPreferenceMain draws the route picker, the optional Save button and the
 * loading indicators.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import kotlinx.parcelize.Parcelize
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.theme.SpruceButton
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.AddMobileNumberDialogue as AddMobileNumberDialog

@AndroidEntryPoint
class MobileNetworkPreferenceFragmentCompose : Hilt_MobileNetworkPreferenceFragmentCompose() {

    /**
     * Scoped to the host activity, so every fragment of that activity sharing this ViewModel type
     * sees the same instance and screen state.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Read again on each access. A missing key yields false, which puts the screen into
     * save-on-tap mode (see onRouteSelected).
     */
    val shouldShowEducation: Boolean
        get() = getArgumentsOrEmpty().getBoolean(ARG_SHOW_EDUCATION, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MobileNetworkPreferenceScreen(
                    viewModel = viewModel,
                    showContent = shouldShowEducation,
                ) { route, forceRoute ->
                    with(requireActivity()) {
                        // The callback delivers the chosen route plus an optional forced route.
                        // Both are packed into one parcelable under RESULT_ROUTE_PREFERENCE, so
                        // the caller reads them from the result intent.
                        setResult(Activity.RESULT_OK, Intent().also { intent ->
                            intent.putExtra(RESULT_ROUTE_PREFERENCE, MobileNetworkPreferenceResult(route, forceRoute))
                        })
                        // The result must be set before finishing, because the activity hands its
                        // result back to the caller as it finishes.
                        requireActivity().finish()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation where the argument flag is true, including after the view is
        // recreated.
        if (shouldShowEducation) {
            viewModel.markEducationAsShown()
        }
    }

    /**
     * Result payload sent back to the caller. forceCallRoute is null when the screen reports no
     * forced route.
     */
    @Parcelize
    data class MobileNetworkPreferenceResult(
        val callRoute: CallRoute,
        val forceCallRoute: CallRoute?,
    ) : Parcelable

    companion object {
        /**
         * Argument key for the education flag, read through shouldShowEducation.
         */
        const val ARG_SHOW_EDUCATION: String = "educationPrompt"
        const val RESULT_ROUTE_PREFERENCE: String = "mobileNetworkPreferenceResult"
    }
}

/**
 * Draws the scaffolded body. When education content is hidden and a load is running, only a
 * centered loading text appears. Otherwise the scrollable route picker appears, and a full-width
 * Save button is added when showMobileNumber is true. The progress bar is drawn whenever loading
 * is true, in either branch.
 */
@Composable
private fun MobileNetworkPreferenceMain(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState,
    loading: Boolean,
    showContent: Boolean = true,
    route: CallRoute,
    onRouteSelected: (CallRoute) -> Unit,
    showMobileNumber: Boolean,
    onSave: () -> Unit
) {
    SpruceScaffold(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {}
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
        ) {
            // Example: showContent false with loading true shows only the text. With showContent
            // true, the picker stays visible under the progress bar during the load.
            if (!showContent && loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            } else {
                // The bottom navigation-bar inset is added as padding, so the last item, the Save
                // button and its 32dp spacer, can scroll clear of the system bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(
                            WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
                        )
                ) {
                    MobileCallingPreference(
                        currentSelection = route,
                        onSelect = { onRouteSelected(it) }
                    )
                    if (showMobileNumber) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        ) {
                            SpruceButton(
                                onClick = onSave,
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                Text(text = stringResource(R.string.save))
                            }
                        }
                        Spacer(
                            modifier = Modifier
                                .height(32.dp)
                        )
                    }
                }
            }

            // Declared after the content inside the same Box, so it draws on top of it, pinned to
            // the top edge.
            if (loading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Connects the ViewModel's state to the UI. It collects screenState, opens dialogs from its flags,
 * and reports route updates through onCallRouteUpdated, which is passed to the result collector.
 */
@Composable
fun MobileNetworkPreferenceScreen(
    viewModel: ViewModel,
    showContent: Boolean,
    onCallRouteUpdated: (CallRoute, CallRoute?) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val screenState = viewModel.screenState.collectAsState()
    val lifeCycleOwner = LocalLifecycleOwner.current.lifecycle
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the save-in-progress flag across configuration changes, so the
    // collector below is relaunched after recreation.
    val apiCallInProgress = rememberSaveable { mutableStateOf(false) }

    // Each change of screenState.value restarts this effect with a fresh FilteredStateFlow over
    // snapshots of the state. flowWithLifecycle collects it only while the lifecycle is at least
    // STARTED.
    if (apiCallInProgress.value) {
        // while a save is running, forward screen state changes to the collector
        LaunchedEffect(screenState.value, lifeCycleOwner) {
            FilteredStateFlow(snapshotFlow { screenState.value })
                .flowWithLifecycle(lifeCycleOwner)
                .collect(
                    RouteSelectionCollector(
                        onCallRouteUpdated,
                        apiCallInProgress,
                        screenState
                    )
                )
        }
    }

    SpruceTheme {
        //show error message
        screenState.value.error?.let { error ->
            val onDismiss: () -> Unit = {
                viewModel.errorShown()
            }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { ButtonContent(onDismiss)() },
                text = { ErrorTextContent(context, error, uriHandler)() }
            )
        }

        // Plain remember, unlike apiCallInProgress, so a pending number update is forgotten if the
        // composition is recreated.
        val numberUpdateInProgress =
            remember { mutableStateOf(false) }
        // ScreenStateEffect is built with both progress flags and runs in the LaunchedEffect
        // scope. It is rebuilt and rerun on every state change while a number update is pending.
        if (numberUpdateInProgress.value) {
            val effectLifecycle = LocalLifecycleOwner.current.lifecycle
            LaunchedEffect(screenState.value, effectLifecycle) {
                ScreenStateEffect(
                    effectLifecycle,
                    screenState,
                    viewModel,
                    coroutineScope,
                    numberUpdateInProgress,
                    apiCallInProgress,
                    scaffoldState,
                    context
                ).invoke(this)
            }
        }

        if (screenState.value.showAddPhoneNumberDialog) {
            // Passes whether an update is pending. Submitting a number sets that flag first, which
            // enables the state effect above on the next recomposition.
            val updatingNumber = numberUpdateInProgress.value
            AddMobileNumberDialog(
                coroutineScope,
                scaffoldState,
                { viewModel.dismissAddPhoneNumberDialog() },
                { rawNumber: String ->
                    numberUpdateInProgress.value = true
                    viewModel.updateMobileNumberToRing(rawNumber)
                },
                updatingNumber
            )
        }

        //show call route change dialog
        if (screenState.value.showCallRouteChangeDialog) {
            // Dismissing through the ViewModel clears showCallRouteChangeDialog, which removes
            // this dialog on the next recomposition.
            Dialog(
                onDismissRequest = { viewModel.dismissCallRouteChangeDialog() }
            ) {
                // The card gets the save-in-progress flag as well as the ViewModel.
                RouteChangeCard(viewModel, apiCallInProgress)()
            }
        }

        // The picker shows callRouteToApply, the pending choice, rather than the saved route.
        MobileNetworkPreferenceMain(
            modifier = Modifier,
            scaffoldState = scaffoldState,
            route = screenState.value.callRouteToApply,
            loading = screenState.value.loading,
            showContent = showContent,
            onRouteSelected = { route ->
                if (showContent) {
                    // With education content shown, a tap only changes the pending route. Save
                    // then sets apiCallInProgress before calling saveCallPreferences, so the
                    // result collector starts. Without education content, each tap saves at once.
                    viewModel.updateUi(route)
                } else {
                    viewModel.saveCallRoute(route)
                }
            },
            showMobileNumber = showContent,
            onSave = {
                apiCallInProgress.value = true
                viewModel.saveCallPreferences(screenState.value.callRouteToApply)
            }
        )
    }
}
