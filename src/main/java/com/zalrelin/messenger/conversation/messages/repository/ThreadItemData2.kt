/*
 * Immutable value holder; generated equals, hashCode and copy cover all five fields.
 */
package com.zalrelin.messenger.conversation.messages.repository

data class ThreadItemData2(
    val key: String,
    val index: Int,
    val threadId: String,
    val itemId: String,
    val isInternal: Boolean
)
