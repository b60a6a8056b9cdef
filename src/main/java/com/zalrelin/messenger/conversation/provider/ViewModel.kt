/*
 * Android lifecycle view model that privately keeps a SavedStateHandle and exposes nothing.
 */
package com.zalrelin.messenger.conversation.provider

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
): androidx.lifecycle.ViewModel() {
}
