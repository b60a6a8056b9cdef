package com.zalrelin.messenger.domain.apollo.type

/**
 * Input type to set the display mode for conversation endpoints
 */
data class ConversationEndpointsDisplayModeInput(
    val value: ConversationEndpointsDisplayMode
)
