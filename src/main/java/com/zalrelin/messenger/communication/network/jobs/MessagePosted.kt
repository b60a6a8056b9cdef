package com.zalrelin.messenger.communication.network.jobs

import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem

/**
 * Posted on the EventBus when PostMessage has sent a draft: the thread, the draft's uuid and the
 * thread item the server answered with.
 */
data class MessagePosted(
    val threadId: String,
    val uuid: String,
    val threadItem: ThreadItem,
)
