/*
 * Shows the screen where the user picks what caller ID their mobile softphone calls present. The
 * fragment collects state from two activity-scoped view models and reads the stored choice from
 * the call preferences. It hands all of this to MobileCallerIdDisplayScreen, which draws the error
 * dialogs, the limit dialog and the scaffold with the option list. Tapping an allowed option sends
 * a preferences update through the settings view model, and the new stored value comes back
 * through collectAsState to move the selection. supportedCallerIds ranks the caller IDs and
 * decides which ones fit within the organization's limit.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerIDInput
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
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

import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as SettingsViewModel
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.clinic.myCallSettings.callerIdDescriptionRes
import com.zalrelin.messenger.clinic.myCallSettings.callerIdLabelRes
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

import app.error.display.ErrorMapper

import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceAlertDialog as InfoAlertDialog
import app.theme.SpruceUriHandlerProvider

@AndroidEntryPoint
class MobileCallerIdDisplayFragmentCompose : Hilt_MobileCallerIdDisplayFragmentCompose() {
    /**
     * activityViewModels returns the instance owned by the hosting activity, so this state is
     * shared with any other fragment of that activity that asks for the same class.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val preferencesViewModel: SettingsViewModel by activityViewModels()
    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // The parent is passed only for layout params and attachToParent is false, because the
        // fragment manager adds the returned view itself.
        val binding =
            FragmentWithComposeBinding.inflate(
                inflater,
                group,
                false,
            )
        // The composition is tied to the fragment's view lifecycle rather than to window
        // detachment, so it is torn down when the view is destroyed even while the fragment stays
        // on the back stack.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // collectAsState turns each StateFlow emission into Compose state, so every change in
        // either view model recomposes the screen.
        binding.composeView.setContent {
            val screenState by viewModel.screenState.collectAsState()
            val preferencesState by preferencesViewModel.screenState.collectAsState()
            // Caller ID currently stored in the user's mobile phone call preferences, if any
            val selectedCallerId = preferencesState.entityPreferences
                ?.callPreferences?.mobilePhonePreferences?.mobilePhonePreferences?.softphoneCallerID
            // The selection callback wraps the chosen value in SoftphoneCallerIDInput and
            // Optional.present, so the mobile caller ID field is sent explicitly in the update.
            MobileCallerIdDisplayScreen(
                screenState = screenState,
                settingsScreenState = preferencesState,
                settingsViewModel = preferencesViewModel,
                viewModel = viewModel,
                selectedCallerId = selectedCallerId,
                onCallerIdOptionSelected = {
                    preferencesViewModel.updateCallPreferences(CallPreferencesInput(softphoneCallerIDMobile = Optional.present(SoftphoneCallerIDInput(it))))
                },
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

@Composable
fun MobileCallerIdDisplayScreen(
    screenState: ViewModel.ScreenState,
    settingsScreenState: SettingsViewModel.ScreenState,
    settingsViewModel: SettingsViewModel,
    viewModel: ViewModel,
    selectedCallerId: SoftphoneCallerID?,
    onCallerIdOptionSelected: (SoftphoneCallerID) -> Unit,
) {
    // Remembered so the scaffold state survives recomposition.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    AppTheme {
        // Each view model's error gets its own dialog, so both can be on screen at once. Both the
        // dismiss request and OK call errorShown on the view model that owns that error.
        screenState.error?.let { error ->
            val onErrorDismiss = { viewModel.errorShown() }
            // The URI handler is read here, in composable scope, so the link callback inside the
            // text lambda can use it.
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onErrorDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onErrorDismiss,
                        content = MobileCallerIdDisplaySingletons.okTextButtonLambda,
                    )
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

        // The settings view model's error is handled the same way, but dismissing it goes to
        // settingsViewModel.
        settingsScreenState.error?.let { error ->
            val onErrorDismiss = { settingsViewModel.errorShown() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onErrorDismiss,
                confirmButton = {
                    TextButton(
                        onClick = onErrorDismiss,
                        content = MobileCallerIdDisplaySingletons.okTextButtonAltLambda,
                    )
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

        // The flag is created here and passed down, so the option list can raise the dialog.
        // remember keeps it across recompositions but not across a configuration change.
        val showInfoDialog = remember { mutableStateOf(false) }

        // The dialog stays up while the flag is true. Both the dismiss request and OK set it back
        // to false.
        if (showInfoDialog.value) {
            InfoAlertDialog(
                onDismissRequest = { showInfoDialog.value = false },
                title = MobileCallerIdDisplaySingletons.limitDialogTitleLambda,
                text = MobileCallerIdDisplaySingletons.limitDialogDescriptionLambda,
                confirmButton = {
                    TextButton(
                        onClick = { showInfoDialog.value = false },
                        content = MobileCallerIdDisplaySingletons.okayButtonLambda,
                    )
                },
            )
        }

        // Loading from either view model counts, so the choices are disabled while either one is
        // busy.
        AppScaffold(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = MobileCallerIdDisplaySingletons.callerIdAnnotatedLambda,
            content = { padding ->
                CallerIdOptionsContent(
                    padding,
                    screenState.loading || settingsScreenState.loading,
                    selectedCallerId,
                    context,
                    onCallerIdOptionSelected,
                    showInfoDialog,
                )
            },
        )
    }
}

/**
 * The caller ID choices, most revealing first. The organization's limit decides which of them can
 * be chosen; the others are drawn but a tap on one opens the limit dialog instead.
 */
@Composable
internal fun CallerIdOptionsContent(
    padding: PaddingValues,
    loading: Boolean,
    selectedCallerId: SoftphoneCallerID?,
    context: Context,
    onCallerIdOptionSelected: (SoftphoneCallerID) -> Unit,
    showInfoDialog: MutableState<Boolean>,
) {
    // With no provider organization or no limit set, the limit falls back to FULL_NAME and every
    // option is allowed. For example, a limit of REDACTED_NAME gives supported = [REDACTED_NAME,
    // NO_CALLER_ID].
    val limit = SessionUtils.getProviderOrganization()?.organizationSoftphoneCallerIDLimit ?: SoftphoneCallerID.FULL_NAME
    val supported = limit.supportedCallerIds()
    // The list always comes from FULL_NAME, so all three options are drawn in the order FULL_NAME,
    // REDACTED_NAME, NO_CALLER_ID whatever the limit is, and UNKNOWN__ is never offered.
    val options = SoftphoneCallerID.FULL_NAME.supportedCallerIds().map {
        SoftphoneCallerIdOption(
            title = context.getString(it.callerIdLabelRes()),
            description = context.getString(it.callerIdDescriptionRes()),
            softphoneCallerID = it,
        )
    }
    // Choices are held back while loading, so one change finishes before the next is sent.
    val enabled = !loading
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .selectableGroup(),
    ) {
        options.forEach { option ->
            val selected = option.softphoneCallerID == selectedCallerId
            val allowed = option.softphoneCallerID in supported
            // The whole row is the tap target, with the radio role for accessibility. While
            // loading, enabled is false and taps are ignored. Otherwise a tap on a disallowed
            // option only raises showInfoDialog.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = selected,
                        enabled = enabled,
                        role = Role.RadioButton,
                        onClick = {
                            if (allowed) onCallerIdOptionSelected(option.softphoneCallerID) else showInfoDialog.value = true
                        },
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // The label is highlighted only when the option is both selected and allowed.
                    // A stored choice above the limit keeps its radio filled but is drawn in the
                    // inactive colour.
                    RadioOptionLabel(option, selected && allowed).invoke(this)
                }
                // onClick is null so the radio has no click handling of its own and acts only as
                // an indicator of the row's selection. It is also greyed out for options above the
                // limit.
                RadioButton(selected = selected, onClick = null, enabled = enabled && allowed)
            }
        }
    }
}

// Caller IDs that reveal no more than this one, most revealing first.
fun SoftphoneCallerID.supportedCallerIds(): List<SoftphoneCallerID> = when (this) {
    // The most restrictive choice allows only itself.
    SoftphoneCallerID.NO_CALLER_ID -> listOf(SoftphoneCallerID.NO_CALLER_ID)
    SoftphoneCallerID.REDACTED_NAME -> listOf(SoftphoneCallerID.REDACTED_NAME, SoftphoneCallerID.NO_CALLER_ID)
    SoftphoneCallerID.FULL_NAME -> listOf(
        SoftphoneCallerID.FULL_NAME,
        SoftphoneCallerID.REDACTED_NAME,
        SoftphoneCallerID.NO_CALLER_ID,
    )
    // UNKNOWN__ is Apollo's value for an enum constant the client does not know, and it is treated
    // as the strictest limit. The when is exhaustive, so adding a constant to the enum breaks
    // compilation until it is ranked here.
    SoftphoneCallerID.UNKNOWN__ -> listOf(SoftphoneCallerID.NO_CALLER_ID)
}
