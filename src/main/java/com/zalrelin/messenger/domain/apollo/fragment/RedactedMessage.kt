/*
 * Holds a redacted message's fields as read from a GraphQL response; restoreButtonTitle is the
 * only nullable field.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle

data class RedactedMessage(
    val redactedTextMarkup: String,
    val allowShowRestore: Boolean,
    val restoreButtonTitle: String?,
    val messageDirection: MessageDirection,
    val messageStyle: MessageStyle,
    val isVoiceCallOrVoicemail: Boolean,
    val sequenceNumber: Int
) : Fragment.Data
