package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.runtime.Composable

import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.CategoryTitle

/**
 * Section title for the auto-reply message.
 */
internal val AutoReplyMessageLabel: @Composable () -> Unit = {
    CategoryTitle(R.string.message)
}
