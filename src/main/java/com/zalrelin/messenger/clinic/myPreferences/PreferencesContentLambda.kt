/*
 * Renders the preferences screen from one ScreenState snapshot and a set of action callbacks.
 * Until the initial load completes it shows only a centred loading text; after that it shows a
 * lazy list of sections. A progress bar is overlaid at the top whenever a request is running. Rows
 * never change state themselves: each one forwards the user's action through the matching
 * callback. The SMS, secure messaging and fax sections appear only when their show flag is set and
 * their endpoint is non-null, the contacts section depends on the session's provider organization,
 * and the notes and display sections always appear.
 */
package com.zalrelin.messenger.clinic.myPreferences

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import app.theme.LazyColumnWithInsets

/**
 * Keeps the state and callbacks as fixed vals, so a screen with new state must build a new
 * instance for the new values to show.
 */
internal class PreferencesContentLambda(
    private val state: ViewModel.ScreenState,
    private val onDefaultSmsAction: () -> Unit,
    private val onSecureMessagingAction: () -> Unit,
    private val onFaxAction: () -> Unit,
    private val onInternalNoteToggle: (Boolean) -> Unit,
    private val onMembersForNotesAction: () -> Unit,
    private val onMembersForContactsAction: () -> Unit,
    private val onDarkModeAction: () -> Unit,
    private val context: Context
) {
    /**
     * The operator invoke lets an instance be passed directly wherever a composable
     * (PaddingValues) -> Unit content lambda is expected.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer Box applies the insets and lets the progress indicator below stack over
        // whichever child is shown.
        Box(modifier = Modifier.padding(paddingValues)) {
            // While the initial load is incomplete the list is not composed at all, so no row
            // reads myPreferences before it is ready.
            if (state.initialLoadingComplete) {
                PreferencesLazyColumn()
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            }
            // Progress bar shown on top of the content while a request is running
            if (state.loading) {
                // This is emitted after the content and aligned to TopCenter, so it draws over the
                // list or over the loading text. It depends only on loading, not on
                // initialLoadingComplete.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }

    @Composable
    private fun PreferencesLazyColumn() {
        // This is a shorter alias for state.myPreferences; the conditions below use both forms,
        // and both read the same object.
        val thisPreferences = state.myPreferences

        LazyColumnWithInsets(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Both parts must hold for the section to appear. For example, if the flag is true but
            // the endpoint is null, the header, card, spacer and divider are all left out.
            if (state.myPreferences.showDefaultSMSOutboundEndpoint && thisPreferences.defaultSMSOutboundEndpoint != null) {
                // Every key in this list must be unique, because LazyColumn rejects duplicate keys
                // at runtime. Rows that share a contentType can reuse each other's compositions
                // while scrolling.
                item(
                    key = "phone_settings_header",
                    contentType = "section_header",
                    content = phoneLabelLambda
                )

                if (thisPreferences.showDefaultSMSOutboundEndpoint && thisPreferences.defaultSMSOutboundEndpoint!= null) {
                    item(
                        key = "default_sms_card",
                        contentType = "card_with_title_description",
                        content = { DefaultSmsCardItem(state, onDefaultSmsAction) }
                    )
                    item(
                        key = "default_sms_spacer",
                        contentType = "spacer",
                        content = defaultSmsSpacerLambda
                    )
                }
                item(
                    key = "outbound_call_settings_divider",
                    contentType = "divider",
                    content = outboundCallSettingsDividerLambda
                )
            }

            // The secure messaging section follows the same rule: a show flag plus a non-null
            // endpoint, or nothing at all from this block.
            if (thisPreferences.showDefaultSecureOutboundEndpoint && state.myPreferences.defaultSecureOutboundEndpoint != null) {
                item(
                    key = "secure_messaging_header",
                    contentType = "section_header",
                    content = secureMessagingLabelLambda
                )

                item(
                    key = "secure_messaging_endpoint_card",
                    contentType = "card_with_title_description",
                    content = { SecureMessagingEndpointCardItem(state, onSecureMessagingAction) }
                )

                item(
                    key = "secure_messaging_endpoint_spacer",
                    contentType = "spacer",
                    content = secureMessagingEndpointSpacerLambda
                )

                item(
                    key = "secure_messaging_endpoint_divider",
                    contentType = "divider",
                    content = secureMessagingEndpointDividerLambda
                )
            }

            // The fax section is gated the same way, on showDefaultFaxOutboundEndpoint and a
            // non-null defaultFaxOutboundEndpoint.
            if (state.myPreferences.showDefaultFaxOutboundEndpoint && state.myPreferences.defaultFaxOutboundEndpoint != null) {
                item(
                    key = "fax_endpoint_header",
                    contentType = "section_header",
                    content = faxLabelLambda
                )

                item(
                    key = "default_fax_card",
                    contentType = "card_with_title_description",
                    content = { DefaultFaxNumberItem(state, onFaxAction) }
                )

                item(
                    key = "default_fax_spacer",
                    contentType = "spacer",
                    content = defaultFaxSpacerLambda
                )

                item(
                    key = "fax_endpoint_divider",
                    contentType = "divider",
                    content = faxEndpointDividerLambda
                )
            }

            // The notes section has no condition, so its header, its two cards and their spacers
            // always appear once loading is complete.
            item(
                key = "notes_header",
                contentType = "section_header",
                content = notesLabelLambda
            )

            // The toggle reports the new Boolean through onInternalNoteToggle; the displayed value
            // changes only when a new state arrives.
            item(
                key = "default_to_internal_note_card",
                contentType = "card_with_title_description",
                content = { InternalNoteToggleItem(state, onInternalNoteToggle) }
            )

            item(
                key = "notes_spacer",
                contentType = "spacer",
                content = SpacerItemTop
            )

            // The members items take the callback first and the state second, which is the reverse
            // of the other card items' argument order.
            item(
                key = "default_members_for_notes_card",
                contentType = "card_with_title_description",
                content = { MembersForNotesItem(onMembersForNotesAction, state) }
            )

            item(
                key = "members_for_notes_spacer",
                contentType = "spacer",
                content = SpacerItemMiddle
            )

            item(
                key = "members_for_notes_divider",
                contentType = "divider",
                content = ZeroHeightSpacerItem
            )

            // A null provider organization, or a contactMembershipEnabled value that is not
            // exactly true, hides all four contact rows. The check reads SessionUtils rather than
            // state.
            if (SessionUtils.getProviderOrganization()?.contactMembershipEnabled == true) {
                item(
                    key = "default_members_for_contacts",
                    contentType = "section_header",
                    content = ContactsLabelItem
                )

                item(
                    key = "default_members_for_contacts_card",
                    contentType = "card_with_title_description",
                    content = { MembersForContactsItem(onMembersForContactsAction, state) }
                )

                item(
                    key = "default_members_for_contacts_spacer",
                    contentType = "spacer",
                    content = SpacerItemBottom
                )

                item(
                    key = "default_members_for_contacts_divider",
                    contentType = "divider",
                    content = DividerSpacerItem
                )
            }

            // The display section is unconditional and holds the dark mode card and the final
            // spacer.
            item(
                key = "display_header",
                contentType = "section_header",
                content = DisplayLabelItem
            )

            item(
                key = "dark_mode_card",
                contentType = "card_with_title_description",
                content = {
                    CardWithTitleDescription(
                        title = stringResource(R.string.dark_mode)
                    ) {
                        Divider()

                        // Keying remember on darkModePreference recomputes the label only when
                        // that value changes. Any value other than ON, OFF or SYSTEM falls to the
                        // empty string resource.
                        val themeString = remember(state.myPreferences.darkModePreference) {
                            mutableStateOf(
                                when (state.myPreferences.darkModePreference) {
                                    DarkModePreference.ON -> context.getString(R.string.dark_mode_on)
                                    DarkModePreference.OFF -> context.getString(R.string.dark_mode_off)
                                    DarkModePreference.SYSTEM -> context.getString(R.string.system)
                                    else -> context.getString(R.string.empty)
                                }
                            )
                        }

                        // The body shows the derived theme label, and tapping the holder calls
                        // onDarkModeAction.
                        TitleBodyWithContentHolder(
                            body = themeString.value,
                            footer = stringResource(R.string.edit),
                            onClick = onDarkModeAction
                        )
                    }
                }
            )

            // The trailing spacer is the last row, so it sits below the dark mode card at the end
            // of the list.
            item(
                key = "display_spacer",
                contentType = "spacer",
                content = SpacerItemEnd
            )
        }
    }
}
