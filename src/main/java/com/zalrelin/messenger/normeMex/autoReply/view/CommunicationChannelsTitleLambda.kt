/*
 * Renders the communication channels category heading by handing its string resource id to the
 * shared CategoryTitle composable.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.CategoryTitle

internal val CommunicationChannelsTitleLambda: @Composable () -> Unit = {
    CategoryTitle(R.string.communication_channels)
}
