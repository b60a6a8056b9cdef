/*
 * Builds a row-scoped top bar action: an icon button whose click calls onBack and whose icon
 * content is saveButtonLambda.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.ChannelPickerComposables.saveButtonLambda

internal fun TopAppBarBackAction(onBack: () -> Unit): @Composable RowScope.() -> Unit = {
        IconButton(onClick = { onBack() }, content = saveButtonLambda)
    }
