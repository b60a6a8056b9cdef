package com.zalrelin.messenger.composer

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.utils.realmListOf
import io.realm.RealmList

/**
 * Defaults describe a secure, non-team composer with no endpoints, no message and the shared empty
 * post options, so copy() can change one field at a time.
 */
data class ComposerInput(
    val isSecure: Boolean = true,
    val messageStyle: MessageStyle = MessageStyle.SECURE,
    val isTeamThread: Boolean = false,
    val postOptions: PostOptions2 = getDefaultPostOptions(),
    val availableEndpoints: RealmList<Endpoint> = realmListOf(),
    val message: ComposerMessage? = null,
    val externalMessageBlockingOverlay: ComposerMessage2? = null,
    val hint: Int = 0,
    val disableAttachments: Boolean = false,
    // False hides the composer's send button (an editor that saves the text another way).
    val sendButtonEnabled: Boolean = true,
    // False for an editor of a message already written (a scheduled message), which shows no preview of it.
    val isPreviewVisible: Boolean = true
)
