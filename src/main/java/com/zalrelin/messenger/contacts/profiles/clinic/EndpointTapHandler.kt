/*
 * Decides what happens when the user taps one of a profile's contact endpoints. If the profile is
 * the signed-in user's own organization, it only shows a dialog whose wording depends on the
 * channel. Otherwise it routes by channel to a secure conversation, a call or dial pad, or an SMS
 * conversation. Every step goes through the Profile fragment it was given, so that fragment must
 * be attached and have a live view when a tap arrives.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents

class EndpointTapHandler(
    private val profile: Profile,
) : Controller.Callback {
    override fun onEndpointAction(
        simpleEntity: SimpleEntity,
        endpoint: Endpoint,
    ) {
        // A match between the session organization and the profile's entity means the user tapped
        // their own organization, so a dialog is shown instead of starting any contact.
        if (Session.getOrganizationId() == profile.entityId) {
            val message =
                when (endpoint.channel) {
                    ChannelType.APP -> profile.resources.getString(R.string.secure_message_tap_own)
                    ChannelType.VOICE -> profile.resources.getString(R.string.call_tap_own)
                    else -> profile.resources.getString(R.string.general_tap_own)
                }
            MaterialDialog(profile.requireContext()).show {
                message(text = message)
                positiveButton(R.string.okay)
                // Binding the dialog to the view lifecycle owner lets the library dismiss it when
                // the profile's view is destroyed.
                lifecycleOwner(profile.viewLifecycleOwner)
            }
        } else {
            when (endpoint.channel) {
                ChannelType.APP -> {
                    // When the entity profile is not loaded yet, the null falls back to false, so
                    // the tap goes straight to a new secure conversation.
                    val showJoinBanner =
                        profile
                            .controller
                            .entityProfile
                            ?.showJoinButton
                            ?: false

                    if (showJoinBanner) {
                        // A simulated tap on the header's join button reuses that button's own
                        // handling instead of opening a conversation.
                        profile.binding.headerBinding.join.performClick()
                    } else {
                        profile.startActivity(
                            ActivityIntents.createNewConversationIntent(
                                profile.requireContext(),
                                CreateThreadMethod.SECURE,
                                null,
                                endpoint.toEndpoint(),
                            ),
                        )
                    }
                }

                ChannelType.VOICE -> {
                    // Providers get the dial pad filled in with the displayed number, while other
                    // users have the endpoint id handed straight to callPhoneNumber.
                    if (Session.isProvider()) {
                        profile.startActivity(
                            ActivityIntents.createDialpadIntent(
                                profile.requireContext(),
                                endpoint.displayValue,
                            ),
                        )
                    } else {
                        ActivityIntents.callPhoneNumber(
                            profile.requireContext(),
                            endpoint.id,
                            false,
                        )
                    }
                }

                // SMS taps open a new conversation with the SMS method and the same endpoint
                // conversion as the secure case; any other channel does nothing.
                ChannelType.SMS -> {
                    profile.startActivity(
                        ActivityIntents.createNewConversationIntent(
                            profile.requireContext(),
                            CreateThreadMethod.SMS,
                            null,
                            endpoint.toEndpoint(),
                        ),
                    )
                }
                else -> Unit
            }
        }
    }
}
