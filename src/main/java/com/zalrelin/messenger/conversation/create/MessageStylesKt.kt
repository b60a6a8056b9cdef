/*
 * Converts a thread-creation method into a message style, with note and any unlisted method
 * falling back to UNKNOWN__.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.MessageStyle

fun CreateThreadMethod.toMessageStyle() =
    when (this) {
        CreateThreadMethod.SECURE,
        CreateThreadMethod.TEAM -> MessageStyle.SECURE

        CreateThreadMethod.SMS -> MessageStyle.SMS
        // Email and fax share the OTHER style, so the style alone cannot tell them apart.
        CreateThreadMethod.EMAIL -> MessageStyle.OTHER
        CreateThreadMethod.FAX -> MessageStyle.OTHER
        CreateThreadMethod.NOTE -> MessageStyle.UNKNOWN__
        else -> MessageStyle.UNKNOWN__
    }
