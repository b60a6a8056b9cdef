/*
 * Holds the scheduled message being edited in Compose state, so composables reading it recompose
 * when it changes.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel

@Keep
class ViewModel(
    private val savedState: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Null until a message is assigned.
     */
    var simpleScheduledMessage: EditScheduledMessage.SimpleScheduledMessage? by mutableStateOf(null)
}
