/*
 * Models one thread as the server returns it: display text, unread and archive state, assignment,
 * endpoints, members and a set of allow* permission flags. Two getters turn the type indicator's
 * resource ids into drawables through the application context. They return null when there is no
 * indicator or the id is zero.
 */
package com.zalrelin.messenger.communication.network.responses

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.zalrelin.messenger.MessengerApplication
import androidx.core.content.ContextCompat

/**
 * Class storing general information about a thread.
 */
@SuppressLint("ParcelCreator")
class Thread : Node() {
    var primaryEntity: Entity? = null
    var title: String? = null
    var subtitle: String? = null
    var emptyStateTextMarkup: String? = null
    var isPatientThread: Boolean = false
    var isTeamThread: Boolean = false
    var archived: Boolean = false
    var unread: Boolean = false
    var unreadReference: Boolean = false
    var unresolvedPageCount: Int = 0
    var assignedToEntity: Entity? = null
    var tags: List<String>? = null
    var typeIndicator: ThreadTypeIndicator? = null
    var starred: Boolean = false
    var allowRemoveMembers: Boolean = false
    var allowAddMembers: Boolean = false
    var allowLeave: Boolean = false
    var allowedAttachmentMIMETypes: Array<String>? = null
    var allowExternalDelivery: Boolean = false
    var allowEmailAttachments: Boolean = false
    var allowSMSAttachments: Boolean = false
    var allowInternalMessages: Boolean = false
    var allowDelete: Boolean = false
    var allowArchive: Boolean = false
    var allowVisitAttachments: Boolean = false
    var allowUpdateSubject: Boolean = false
    var allowPagingForNonInternalMessages: Boolean = false
    var allowVideoAttachments: Boolean = false
    var allowPatientInitiatedVisits: Boolean = false
    var allowScheduledMessages: Boolean = false
    var allowPaymentRequestAttachments: Boolean = false
    var allowInvitePatientToSecureThread: Boolean = false
    var defaultEndpoints: List<Endpoint>? = null
    var currentOutboundEndpoints: List<Endpoint>? = null
    var availableEndpoints: List<Endpoint>? = null
    var callableIdentities: List<CallableIdentity>? = null
    var addressableEntities: List<Entity>? = null
    var lastMessageTimestamp: Long = 0L
    var shareableDeeplink: String? = null
    var members: List<Entity>? = null
    /**
     * Defaults to an empty list, unlike the nullable list fields above.
     */
    var channelPostOptions: List<ChannelPostOptions> = arrayListOf()

    /**
     * Built fresh on every access and not cached. Returns null when typeIndicator is null or its
     * id is 0, because 0 is never a valid Android resource id.
     */
    val threadTypeIndicator: Drawable?
        get() {
            val iconResource = typeIndicator?.threadTypeIndicator ?: return null
            if (iconResource == 0) return null
            // Uses the application instance as context, so the drawable is resolved against the
            // application theme rather than any activity's.
            return ContextCompat.getDrawable(MessengerApplication.getInstance(), iconResource)
        }

    /**
     * Same lookup as threadTypeIndicator, but reads threadTypeNavIndicator.
     */
    val threadTypeNavIndicator: Drawable?
        get() {
            val iconResource = typeIndicator?.threadTypeNavIndicator ?: return null
            if (iconResource == 0) return null
            return ContextCompat.getDrawable(MessengerApplication.getInstance(), iconResource)
        }
}
