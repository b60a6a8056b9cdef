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

internal class PhoneConfigurationContent(
    private val state: ViewModel.PhoneConfigurationFragmentScreenState,
    private val onContactClick: (contact: Fragment_contact) -> Unit,
    private val onPhoneStatusClick: (contact: Fragment_contact) -> Unit,
    private val onCallFlowClick: (contact: Fragment_contact) -> Unit,
    private val onVoicemailChanged: (enabled: Boolean, contact: Fragment_contact) -> Unit,
    private val onPhoneTreeClick: (contact: Fragment_contact) -> Unit,
    private val onLabelChanged: (newLabel: String) -> Unit,
    private val onDataLoaded: (data: ProvisionedNumberSettingsScreenQuery.Data) -> Unit,
    private val onRefresh: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val onRetry: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val collapsedState: MutableState<Boolean>,
    private val context: Context,
    private val onCompleteClick: () -> Unit,
    private val showDialogState: MutableState<Boolean>,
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
            // Latched to true once the progress dialog is dismissed, so later loading states in
            // this composition show neither the dialog nor the inline bar.
            var showProgressState by remember { mutableStateOf(false) }

            // Show a progress indicator if we are loading, until the dialog is dismissed
            val showProgress = state.loading && !showProgressState
            // Progress shows only while loading and before a dismissal; state.showInlineProgress
            // picks a top-aligned bar over a blocking dialog.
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

            var bottomShelfHeight by remember { mutableStateOf(0.dp) }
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
                // With no provisioned number the list emits no items at all, while the progress UI
                // and owner shelf still render.
                val contact = state.provisionedNumber ?: return@LazyColumn
                val hasPhone = state.orgHasPhoneTrees
                // Set only when a phone tree is configured and no schedule is; it hides the
                // numbers-to-ring card through showLabel.
                val noPhoneTree = !state.noPhoneTreeSet && state.noScheduleSet
                val showStatus = !state.noScheduleSet
                // The numbers-to-ring card and label-dependent rows appear only when no schedule
                // is set and noPhoneTree is false.
                val showLabel = state.noScheduleSet && !noPhoneTree
                val phoneTree = contact.phoneTree

                // Item keys are fixed strings, so each must stay unique within the list;
                // LazyColumn rejects duplicate keys at runtime.
                item(
                    key = "endpoint_with_copy",
                    content = ContactRowContent(contact, onContactClick)
                )
                item(
                    key = "phone_status",
                    content = PhoneStatusContent(
                        showStatus,
                        state,
                        noPhoneTree,
                        showLabel,
                        onPhoneStatusClick,
                        contact,
                        onCallFlowClick
                    )
                )
                item(
                    key = "send_to_voicemail",
                    content = VoicemailSettingContent(state, showLabel, onVoicemailChanged, contact)
                )
                item(
                    key = "call_handling_header",
                    content = PhoneConfigurationLambdas.lambda10
                )
                // The phone tree card is added only for organizations with phone trees; the other
                // rows come after it either way.
                if (hasPhone) {
                    item(
                        key = "phone_tree_card",
                        content = PhoneTreeToggleItem(showLabel, onPhoneTreeClick, contact, noPhoneTree, state)
                    )
                }

                // Numbers to ring
                if (showLabel) {
                    item(
                        key = "numbers_to_ring_card",
                        content = RalriRoItem(state, contact, onLabelChanged)
                    )
                }
                // Shares contentType "card_title_description" with the recording row so the list
                // can reuse compositions between them.
                item(
                    key = "voicemail",
                    contentType = "card_title_description",
                    content = VoicemailItem(showLabel, contact, state, onDataLoaded, onRefresh, loadingState)
                )
                item(
                    key = "call_recording",
                    contentType = "card_title_description",
                    content = CallRecordingItem(
                        state,
                        onRetry,
                        expandedState,
                        collapsedState,
                        context,
                        onCompleteClick,
                        showDialogState,
                        loadingState
                    )
                )
                item(
                    key = "advanced_call_handling",
                    content = SilenceToggleItem(state, onRecordingChanged)
                )
                item(
                    key = "number_settings",
                    content = LabelFieldItem(contact, onDialogLabelChanged)
                )

                // Membership is shown only when the organization allows viewing endpoint owners and members
                val org: ProviderOrganization? = SessionUtils.getProviderOrganization()
                // A null organization from SessionUtils counts as not allowed, so the membership
                // section is left out.
                if (org != null && org.allowViewEndpointOwnersAndMembers) {
                    item(
                        key = "conversation_membership",
                        content = MembershipSectionItem(
                            context,
                            state,
                            contact,
                            resources,
                            onNumbersClick,
                            onMembershipClick
                        )
                    )
                }
                item(
                    key = "tags",
                    content = TagsSectionItem(context, onTagsClick, onTagsRemoveClick, state)
                )
            }

            // The shelf is drawn last in the Box so it sits above the list at the bottom edge.
            state.let { screenState ->
                if (screenState.showOwner) {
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
                        content = ContactSettingsContent(onSettingsClick)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Forwards the contact to the given click handler unchanged.
         */
        internal fun notifyContactClick(onClick: (Fragment_contact) -> Unit, contact: Fragment_contact) {
            onClick(contact)
        }

        // Passes the id of the contact's numbers-to-ring list, when there is one
        internal fun openRalriRoList(contact: Fragment_contact, onOpen: (String) -> Unit) {
            val ralriRoList = contact.ralriRoList
            if (ralriRoList != null) {
                onOpen(ralriRoList.ralriRoList.id)
            }
        }
    }
}
