/*
 * Fills the clinic-to-clinic connect dialog with the user's organization name and the viewed
 * profile's header, and wires its two buttons. Connect builds a practice connection request from
 * the first app-channel outbound endpoint, the session organization, a freshly generated id and
 * the profile's first code, then hands the request to the profile. Cancel only dismisses the
 * dialog it was given, and connect leaves that dialog open.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.compose.runtime.Composable
import com.afollestad.materialdialogs.MaterialDialog
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Organization
import com.zalrelin.messenger.conversation.toAvatarFromHeader
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput
import com.zalrelin.messenger.utils.BaymaxUtils

internal class ProfileHeaderContent(
    private val profile: Profile,
    private val organization: Organization,
    private val entityProfile: EntityProfile,
    private val dialog: MaterialDialog,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderHeader()
    }

    @Composable
    private fun renderHeader() {
        // Function references bind both callbacks to this instance, so the dialog receives plain
        // lambdas.
        profile.ConnectClinicToClinicDialog(
            myOrgName = organization.name,
            orgToConnectName = entityProfile.header.name,
            imageRequest = entityProfile.header.avatar.headerAvatar.toAvatarFromHeader().avatar(),
            onConnect = ::createConnectRequest,
            onCancel = ::dismissDialog,
        )
    }

    private fun createConnectRequest() {
        // Prefer the primary endpoints, fall back to the secondary ones
        val defaultEndpoint =
            EndpointUtils.currentEndpoints.defaultOutboundEndpoints.firstOrNull {
                it.channelEnum == ChannelType.APP
            } ?: EndpointUtils.currentEndpoints.availableOutboundEndpoints.firstOrNull {
                it.channelEnum == ChannelType.APP
            }

        // When no app endpoint is found, the value is left absent instead of being sent as null.
        val toEndpoint = Optional.presentIfNotNull(defaultEndpoint?.addressableValue)
        val fromOrganizationId: String = Session.getOrganizationId()
        // A new id is generated on every tap, so repeated taps produce separate requests.
        val uuid: String = BaymaxUtils.generateId()

        // If the profile has no codes, the elvis return leaves the method before
        // connectWithPractice is called, so no request is sent.
        profile.connectWithPractice(
            ConnectWithPracticeInput(
                fromEndpointAddressableValue = toEndpoint,
                organizationID = fromOrganizationId,
                token = entityProfile.codes.firstOrNull() ?: return,
                uuid = uuid,
            ),
        )
    }

    /**
     * Cancel does nothing but dismiss the dialog; no request is built or sent.
     */
    private fun dismissDialog() = dialog.dismiss()
}
