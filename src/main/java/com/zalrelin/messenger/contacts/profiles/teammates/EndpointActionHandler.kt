/*
 * Turns a tap on one of a profile's contact endpoints into an action, chosen by the endpoint's
 * channel type. App, fax and SMS taps open a new conversation screen, email opens a mail chooser,
 * and voice either opens the dialpad or places a call depending on the session's role. Every
 * action is started from the hosting Profile fragment, so its context and activity start calls are
 * used.
 */
package com.zalrelin.messenger.contacts.profiles.teammates

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents

internal class EndpointActionHandler(
    private val fragment: Profile
) : Controller.EndpointClickListener {
    /**
     * The endpoint is converted once up front because the app, fax, SMS and non-provider voice
     * branches all pass the converted form, while the email and dialpad branches use the raw
     * displayValue instead.
     */
    override fun onEndpointClick(simpleEntity: SimpleEntity, endpoint: Endpoint) {
        val simpleEndpoint = endpoint.toEndpoint()
        when (endpoint.channel) {
            // Only the app channel passes the tapped entity along with the endpoint; fax and SMS
            // pass null for the entity and rely on the endpoint alone.
            ChannelType.APP -> fragment.apply {
                startActivity(
                    NavigationIntents.createNewConversationIntent(
                        requireContext(),
                        CreateThreadMethod.SECURE,
                        simpleEntity,
                        simpleEndpoint
                    )
                )
            }
            // The endpoint's displayValue is handed over as the address, with the chooser titled
            // by the localized "send email using" string.
            ChannelType.EMAIL -> fragment.apply {
                startActivity(
                    IntentFactory.emailChooserIntent(
                        endpoint.displayValue, null, null,
                        requireContext().getString(R.string.send_email_using)
                    )
                )
            }
            ChannelType.FAX -> fragment.apply {
                startActivity(
                    NavigationIntents.createNewConversationIntent(
                        requireContext(),
                        CreateThreadMethod.FAX,
                        null,
                        simpleEndpoint
                    )
                )
            }
            ChannelType.SMS -> fragment.apply {
                startActivity(
                    NavigationIntents.createNewConversationIntent(
                        requireContext(),
                        CreateThreadMethod.SMS,
                        null,
                        simpleEndpoint
                    )
                )
            }
            // Providers get the dialpad prefilled with the displayed number so they can edit it
            // before dialing, while everyone else calls the converted endpoint's id directly.
            ChannelType.VOICE -> {
                fragment.apply {
                    if (Session.isProvider()) {
                        startActivity(
                            NavigationIntents.createDialpadIntent(
                                requireContext(),
                                endpoint.displayValue,
                            )
                        )
                    } else {
                        NavigationIntents.callPhoneNumber(requireContext(), simpleEndpoint.id, false)
                    }
                }
            }
            ChannelType.VIDEO -> TODO()
            // Unrecognized channel types are ignored, so the tap has no effect.
            ChannelType.UNKNOWN__ -> Unit
        }
    }
}
