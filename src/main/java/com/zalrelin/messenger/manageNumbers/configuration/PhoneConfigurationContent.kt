/*
 * Renders the settings screen for one provisioned phone number as a composable function object.
 * The class holds the screen state and the callbacks, and its invoke lays out a progress
 * indicator, a scrolling list of cards and, during initial setup, a bottom shelf. Three mutually
 * exclusive flags, derived from the state's schedule and phone tree flags, decide which status
 * card, call flow card and numbers-to-ring card appear. The private composables below take the
 * state as input and send user actions back out, either through the callbacks or by setting the
 * MutableState dialog flags the caller owns. The shelf measures its own height and feeds it back
 * to the list as bottom padding.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.ui.compose.ShowProgressDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfiguration
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose

/**
 * Implements a composable function of PaddingValues, so an instance can be passed wherever a
 * content lambda taking padding is expected. The dialog flags are MutableState objects owned by
 * the caller: the cards only set them to true, and showing or clearing the dialogs happens
 * elsewhere.
 */
internal class PhoneConfigurationContent(
    private val state: ViewModel.ScreenState,
    private val onContactClick: (contact: Fragment_contact) -> Unit,
    private val onPhoneStatusClick: (contact: Fragment_contact) -> Unit,
    private val onCallFlowClick: (contact: Fragment_contact) -> Unit,
    private val onVoicemailChanged: (enabled: Boolean, contact: Fragment_contact) -> Unit,
    private val onPhoneTreeClick: (contact: Fragment_contact) -> Unit,
    private val onLabelChanged: (newLabel: String) -> Unit,
    private val onEditGreeting: (data: ProvisionedNumberSettingsScreenQuery.Data) -> Unit,
    private val onManageVoicemailTranscription: () -> Unit,
    private val showDisabledOption: MutableState<Boolean>,
    private val onManageCallRecording: () -> Unit,
    private val showUpgrade: MutableState<Boolean>,
    private val showNonAdmin: MutableState<Boolean>,
    private val context: Context,
    private val onManageCallRecordingTranscription: () -> Unit,
    private val showRecordingOff: MutableState<Boolean>,
    private val onRecordingChanged: (enabled: Boolean) -> Unit,
    private val onDialogLabelChanged: (value: String) -> Unit,
    private val resources: Resources,
    private val onNumbersClick: (contact: Fragment_contact) -> Unit,
    private val onMembershipClick: (contact: Fragment_contact) -> Unit,
    private val onTagsClick: () -> Unit,
    private val onTagsRemoveClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.padding(paddingValues)) {
            // Survives recomposition, so once the dialog has set it to true, no progress indicator
            // of either kind appears again while this composition lives, even if state.loading
            // turns true again later.
            var showProgressState by remember { mutableStateOf(false) }

            // Show a progress indicator if we are loading, until the dialog is dismissed
            val showProgress = state.loading && !showProgressState
            if (showProgress) {
                if (state.showInlineProgress) {
                    LinearProgressIndicator(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopCenter)
                    )
                } else {
                    ShowProgressDialog {
                        showProgressState = true
                    }
                }
            }

            // Starts at zero and is updated by the shelf's onSizeChanged. The list adds it as
            // bottom padding so its last items can scroll clear of the shelf drawn over them.
            var bottomShelfHeight by remember { mutableStateOf(0.dp) }
            // Read here in composable scope because the onSizeChanged callback below is not
            // composable and cannot read LocalDensity itself.
            val density = LocalDensity.current

            // Window insets applied to the list
            val insets = WindowInsets.navigationBars
                .union(WindowInsets.ime)
                .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)

            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(insets)
                        .padding(
                            bottom = bottomShelfHeight
                        )
            ) {
                // With no provisioned number the list builder adds no items, so the list is empty
                // while the progress indicator and shelf still follow their own conditions.
                val contact = state.provisionedNumber ?: return@LazyColumn
                val hasPhone = state.orgHasPhoneTrees
                // Exactly one of showStatus, noPhoneTree and showLabel is true. Example:
                // noScheduleSet = true and noPhoneTreeSet = false gives noPhoneTree = true and
                // showLabel = false, so the 24/7 menu status and call flow are shown. With
                // noScheduleSet = false, only showStatus is true.
                val noPhoneTree = !state.noPhoneTreeSet && state.noScheduleSet
                val showStatus = !state.noScheduleSet
                // Because noScheduleSet is already required, this reduces to noScheduleSet &&
                // noPhoneTreeSet. It selects the numbers-to-ring mode, which also marks the call
                // flow card as off.
                val showLabel = state.noScheduleSet && !noPhoneTree
                val phoneTree = contact.phoneTree

                item(key = "endpoint_with_copy") {
                    // A null label is passed as an empty string. Tapping the endpoint reports the
                    // whole contact to onContactClick.
                    EndpointWithCopy(contact.displayValue, contact.label ?: "") { onContactClick(contact) }
                }
                item(key = "phone_status") {
                    // The divider and section header are drawn whichever status card follows.
                    ListDivider()
                    SectionHeader(stringResource(R.string.phone_number_status))
                    PhoneStatus(showStatus, state, noPhoneTree, showLabel, onPhoneStatusClick, contact, onCallFlowClick)
                }
                item(key = "send_to_voicemail") {
                    // The toggle value is reset from server data whenever state.data changes.
                    val voicemailSetState = remember(state.data) {
                        // A missing value or a null set flag leaves the toggle unchecked, because
                        // the check below compares with true.
                        mutableStateOf(state.data?.extractSendCallsToVoicemailValue()?.set)
                    }
                    BasicCard {
                        // The local state is flipped before the callback runs, so the toggle moves
                        // at once. The next change of state.data replaces it with the server
                        // value.
                        ToggleWithTitleDescription(
                            title = stringResource(
                                if (showLabel) R.string.send_calls_directly_to_voicemail else R.string.send_calls_to_voicemail
                            ),
                            description = stringResource(
                                if (showLabel) {
                                    R.string.send_calls_to_voicemail_description_call_flow_off
                                } else {
                                    R.string.send_calls_to_voicemail_description_call_flow_on
                                }
                            ),
                            checked = voicemailSetState.value == true,
                            onCheckedChange = { checked ->
                                voicemailSetState.value = checked
                                onVoicemailChanged(checked, contact)
                            },
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
                item(
                    key = "call_handling_header",
                    content = PhoneConfigurationLambdas.callHandlingLambda10
                )
                // The call flow card is left out entirely when the organization has no phone
                // trees, even if the number itself has one.
                if (hasPhone) {
                    item(key = "phone_tree_card") {
                        PhoneTreeCard(showLabel, onPhoneTreeClick, contact, noPhoneTree, state)
                    }
                }

                // Numbers to ring
                if (showLabel) {
                    item(key = "numbers_to_ring_card") {
                        // The callback named onLabelChanged is invoked through openRalriRoList
                        // with the id of the contact's numbers-to-ring list, not with a label.
                        RalriRoCard(state, contact, onLabelChanged)
                    }
                }
                // The voicemail and call recording items share a content type, so the list can
                // reuse composition between those two card items when scrolling.
                item(key = "voicemail", contentType = "card_title_description") {
                    VoicemailCard(state, contact, onEditGreeting, onManageVoicemailTranscription, showDisabledOption)
                }
                item(key = "call_recording", contentType = "card_title_description") {
                    CallRecordingCard(
                        state,
                        onManageCallRecording,
                        showUpgrade,
                        showNonAdmin,
                        context,
                        onManageCallRecordingTranscription,
                        showRecordingOff,
                        showDisabledOption
                    )
                }
                // Builds the item object and immediately invokes it with this item scope as
                // receiver. The stable string key keeps its identity across list changes.
                item(
                    key = "advanced_call_handling",
                    content = { SilenceToggleItem(state, onRecordingChanged)(this) }
                )
                item(
                    key = "number_settings",
                    content = { LabelFieldItem(contact, onDialogLabelChanged)(this) }
                )

                // Membership is shown only when the organization allows viewing endpoint owners and members
                val org: ProviderOrganization? = SessionUtils.getProviderOrganization()
                if (org != null && org.allowViewEndpointOwnersAndMembers) {
                    item(
                        key = "conversation_membership",
                        content = {
                            MembershipSectionItem(
                                context,
                                state,
                                contact,
                                resources,
                                onNumbersClick,
                                onMembershipClick
                            )(this)
                        }
                    )
                }
                item(
                    key = "tags",
                    content = { TagsSectionItem(context, onTagsClick, onTagsRemoveClick, state)(this) }
                )
            }

            // The shelf with the Complete button is drawn last in the Box so it sits above the list
            // at the bottom edge; it shows only during the number's initial setup.
            state.let { screenState ->
                if (screenState.initialSetup) {
                    // Its measured height in pixels is converted to dp with the captured density.
                    // Example: 168 px at density 2.0 becomes 84.dp of list padding.
                    Surface(
                        modifier =
                            Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .onSizeChanged { size ->
                                    bottomShelfHeight = with(density) { size.height.toDp() }
                                },
                        elevation = 16.dp,
                        content = { ContactSettingsContent(onSettingsClick)() }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Forwards the contact unchanged. The call flow card's manage action goes through here.
         */
        internal fun notifyContactClick(onClick: (Fragment_contact) -> Unit, contact: Fragment_contact) {
            onClick(contact)
        }

        // Passes the id of the contact's numbers-to-ring list, when there is one
        internal fun openRalriRoList(contact: Fragment_contact, onOpen: (String) -> Unit) {
            // A contact without a numbers-to-ring list makes the manage action do nothing, because
            // onOpen is never called.
            val ralriRoList = contact.ralriRoList
            if (ralriRoList != null) {
                onOpen(ralriRoList.ralriRoList.id)
            }
        }
    }
}

/**
 * The phone number status card, chosen by priority: a schedule with phone trees first, then the
 * 24/7 menu, then numbers to ring, otherwise nothing.
 */
@Composable
private fun PhoneStatus(
    hasSchedule: Boolean,
    state: ViewModel.ScreenState,
    menu247: Boolean,
    ralriRo: Boolean,
    onManageOverride: (Fragment_contact) -> Unit,
    contact: Fragment_contact,
    onOverride: (Fragment_contact) -> Unit,
) {
    // The invoke call passes showStatus, noPhoneTree and showLabel as the three mode flags. Since
    // only one of them is true, the order of the outer branches matters only if that rule changes.
    val action = state.activeAction
    when {
        hasSchedule -> {
            // A null action or end time leaves the formatted value null, which suppresses the
            // override and schedule cards below.
            val untilSchedule = action?.activeUntil
            // Formatted times, recomputed only when the schedule changes
            val until = remember(untilSchedule) {
                untilSchedule?.let {
                    ManagePhoneTreeFragmentCompose.formatTimeStrings(it.dayOfWeek, it.endDate, it.endHour, it.endMinute)
                }
            }
            // The next start is optional. When it is null, the override cards receive a null full
            // time instead of being hidden.
            val nextStart = action?.nextScheduleStartTime
            val next = remember(nextStart) {
                nextStart?.let {
                    ManagePhoneTreeFragmentCompose.formatTimeStrings(it.dayOfWeek, it.startDate, it.startHour, it.startMinute)
                }
            }
            when {
                // An override takes precedence over the plain voicemail flag; within it, the
                // voicemail flag only selects which override card is shown. The card is left out
                // when the override tree has no name or no end time.
                action?.isOverride == true -> {
                    // Override cards report taps to onManageOverride, which the caller wires to
                    // onPhoneStatusClick. The scheduled card below uses onOverride, wired to
                    // onCallFlowClick.
                    val title = action.overridePhoneTree?.name
                    if (title != null && until != null) {
                        if (state.sendCallsToVoicemail) {
                            PhoneTreeOverrideOnVoicemailOn(title, until.shortTime, next?.fullTime) { onManageOverride(contact) }
                        } else {
                            PhoneTreeOverrideOn(title, until.shortTime, next?.fullTime) { onManageOverride(contact) }
                        }
                        // The spacer is added only when a card was drawn, so a skipped card leaves
                        // no gap.
                        Spacer(Modifier.height(16.dp))
                    }
                }
                state.sendCallsToVoicemail -> {
                    VoicemailOnPhoneTreeActiveStatusCard()
                    Spacer(Modifier.height(16.dp))
                }
                // Without an active action, or without its end time, no card is shown.
                action != null && until != null -> {
                    // Falls back to the generic call flow string when the active tree is missing or
                    // its name is empty.
                    val title = action.activePhoneTree?.name?.takeIf { it.isNotEmpty() }
                        ?: stringResource(R.string.call_flow)
                    // Shows only the short end time of the current scheduled tree. Tapping it
                    // starts the override flow for this contact.
                    PhoneTreeOnScheduleOnStatusCard(title, until.shortTime) { onOverride(contact) }
                    Spacer(Modifier.height(16.dp))
                }
            }
        }

        menu247 -> {
            if (state.sendCallsToVoicemail) {
                VoicemailOnPhoneTreeActiveStatusCard()
            } else {
                // A missing 24/7 menu shows an empty name rather than hiding the card.
                PhoneTreeOn247OnStatusCard(state.menu247?.name.orEmpty())
            }
            Spacer(Modifier.height(16.dp))
        }

        ralriRo -> {
            when {
                // Voicemail forwarding is checked before list contents, so a number that sends
                // calls to voicemail shows the voicemail card even with an empty ring list.
                state.sendCallsToVoicemail -> VoicemailOnRalriRoActive()
                state.enabledRingList.isEmpty() -> RalriRoListEmptyStatusCard()
                else -> RalriRoOnStatusCard()
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The call flow card. With numbers to ring in use it is titled "phone tree off" and holds only the
 * manage button; otherwise it lists the 24/7 menu or the schedule's menus.
 */
@Composable
private fun PhoneTreeCard(
    callFlowOff: Boolean,
    onManageCallFlow: (Fragment_contact) -> Unit,
    contact: Fragment_contact,
    is247: Boolean,
    state: ViewModel.ScreenState,
) {
    // Called with callFlowOff set to showLabel and is247 set to noPhoneTree from invoke, so at
    // most one of the two is true.
    CardWithTitleDescription(
        title = stringResource(if (callFlowOff) R.string.call_flow_phone_tree_off else R.string.call_flow_phone_tree_on),
        description = stringResource(R.string.call_flow_management_description),
    ) {
        Divider()
        if (!callFlowOff) {
            if (is247) {
                // A missing 24/7 menu shows an empty body.
                TitleBodyWithContentHolder(stringResource(R.string._24_7_call_flow), state.menu247?.name ?: "")
            } else {
                // Without schedule data only the divider and the manage button are left.
                state.scheduleData?.let { scheduleData ->
                    TitleBodyWithContentHolder(stringResource(R.string.schedule), scheduleData.scheduleName)
                    Divider()
                    // One row per schedule menu, titled with the menu's label in the
                    // call-flow-during string. A menu with no phone tree shows three dashes
                    // instead of a name.
                    scheduleData.menus.forEach { menu ->
                        TitleBodyWithContentHolder(
                            stringResource(R.string.call_flow_during, menu.label),
                            menu.menu?.name ?: "---"
                        )
                    }
                }
            }
            // Closes the listed rows so a divider separates them from the manage action; in the
            // off state only the top divider precedes it.
            Divider()
        }
        // Tapping reports the contact to the call flow callback given by invoke, which is
        // onPhoneTreeClick.
        CardAction(stringResource(R.string.manage_call_flow)) {
            PhoneConfigurationContent.notifyContactClick(onManageCallFlow, contact)
        }
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * The numbers-to-ring card: the enabled numbers one per line, or "none" with an explanation, and
 * the manage button either way.
 */
@Composable
private fun RalriRoCard(
    state: ViewModel.ScreenState,
    contact: Fragment_contact,
    onManageNumbers: (String) -> Unit,
) {
    CardWithTitleDescription(
        title = stringResource(R.string.numbers_to_ring),
        description = stringResource(R.string.numbers_to_ring_description),
    ) {
        Divider()
        // Each enabled entry becomes its own line of a single text block. Example: two numbers
        // produce one Text with a newline between them.
        val list = state.enabledRingList
        if (list.isNotEmpty()) {
            Text(
                text = list.joinToString("\n"),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
        } else {
            // The 12dp spacers above and below match the vertical padding of the list text, so
            // both variants keep the same margins inside the card.
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.none),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.no_phones_will_ring_when_incoming_call),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary),
            )
            Spacer(Modifier.height(12.dp))
        }
        Divider()
        // Shown whether or not the list is empty. It opens the contact's list by id and does
        // nothing when the contact has none.
        CardAction(stringResource(R.string.manage_numbers_to_ring)) {
            PhoneConfigurationContent.openRalriRoList(contact, onManageNumbers)
        }
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * The voicemail card: the greeting (opens the greeting editor) and the transcription mode (opens
 * its settings when the number allows changing it, else the disabled option dialog).
 */
@Composable
private fun VoicemailCard(
    state: ViewModel.ScreenState,
    contact: Fragment_contact,
    onEditGreeting: (ProvisionedNumberSettingsScreenQuery.Data) -> Unit,
    onManageTranscription: () -> Unit,
    showDisabledOption: MutableState<Boolean>,
) {
    CardWithTitleDescription(title = stringResource(R.string.voicemail)) {
        val data = state.data
        if (data != null) {
            // The selected greeting id is the first selected item's id. The body shows the label
            // of the option with that id, or an empty string when the setting, the selection or
            // the matching option is absent.
            val greeting = data.voicemailOption.setting.onSelectSetting
            val selectedId = greeting?.value?.settingValue?.onSelectableSettingValue?.items?.firstOrNull()?.id
            Divider()
            TitleBodyWithContentHolder(
                title = data.voicemailOption.title,
                body = greeting?.options?.firstOrNull { it.id == selectedId }?.label ?: "",
                onClick = { onEditGreeting(data) },
            )
        }
        // The transcription row is shown even before server data arrives, since it reads the
        // contact passed in rather than state.data.
        Divider()
        TitleBodyWithContentHolder(
            title = stringResource(R.string.ai_transcription_and_summarization),
            body = stringResource(
                when (contact.aiTranscriptionConfiguration?.voicemail?.transcriptionMode) {
                    // Any mode other than these two, including a missing configuration, shows the
                    // do-not-transcribe text.
                    AITranscriptionMode.TRANSCRIBE_AND_SUMMARIZE -> R.string.summarize_and_transcribe_voicemails
                    AITranscriptionMode.TRANSCRIBE_ONLY -> R.string.transcribe_voicemails
                    else -> R.string.do_not_summarize_or_transcribe_voicemails
                }
            ),
            onClick = {
                if (PermissionStatus.ALLOWED in state.allowModifyTranscriptionModesVoicemail) {
                    // Allowed only when ALLOWED is among the number's permission statuses; any
                    // other set, including an empty one, opens the disabled option dialog.
                    onManageTranscription()
                } else {
                    showDisabledOption.value = true
                }
            },
        )
    }
    Spacer(Modifier.height(20.dp))
}

/**
 * The call recording card: the recording setting (opens the phone settings for admins, else the
 * non-admin dialog) and the recordings' transcription mode.
 */
@Composable
private fun CallRecordingCard(
    state: ViewModel.ScreenState,
    onManageCallRecording: () -> Unit,
    showUpgrade: MutableState<Boolean>,
    showNonAdmin: MutableState<Boolean>,
    context: Context,
    onManageTranscription: () -> Unit,
    showRecordingOff: MutableState<Boolean>,
    showDisabledOption: MutableState<Boolean>,
) {
    CardWithTitleDescription(title = stringResource(R.string.call_recording)) {
        Divider()
        // The admin check runs at tap time, so the card reflects the session's current role when
        // it is tapped. Non-admins get the non-admin dialog instead of the recording settings.
        TitleBodyWithContentHolder(
            body = state.callRecordingConfiguration.toDisplayString(context),
            onClick = {
                if (SessionUtils.isCurrentEntityAdmin()) onManageCallRecording() else showNonAdmin.value = true
            },
        )
        Divider()
        val permissions = state.allowModifyTranscriptionModesCallRecording
        TitleBodyWithContentHolder(
            title = stringResource(R.string.ai_transcription_and_summarization),
            body = stringResource(
                when (state.data?.contact?.fragment_contact?.aiTranscriptionConfiguration?.callRecording?.transcriptionMode) {
                    AITranscriptionMode.TRANSCRIBE_AND_SUMMARIZE -> R.string.summarize_and_transcribe_call_recordings
                    AITranscriptionMode.TRANSCRIBE_ONLY -> R.string.transcribe_call_recordings
                    else -> R.string.do_not_summarize_or_transcribe_call_recordings
                }
            ),
            onClick = {
                when {
                    // Recordings are transcribed only when calls are recorded.
                    state.callRecordingConfiguration == CallRecordingConfiguration.NONE -> showRecordingOff.value = true
                    // Checked before ALLOWED, so a permission set holding both statuses shows the
                    // upgrade dialog rather than opening the settings.
                    PermissionStatus.NEED_TO_UPGRADE in permissions -> showUpgrade.value = true
                    PermissionStatus.ALLOWED in permissions -> onManageTranscription()
                    else -> showDisabledOption.value = true
                }
            },
        )
    }
    Spacer(Modifier.height(20.dp))
}

/** A full-width tappable action label at the foot of a card. */
@Composable
private fun CardAction(label: String, onClick: () -> Unit) {
    // The clickable modifier comes before the padding, so the whole padded full-width row responds
    // to taps, not just the text.
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.primary),
    )
}
