package com.zalrelin.messenger.composeables

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the soft keyboard; with no controller (nothing focused that takes text) nothing happens.
 */
fun hideKeyboard(keyboardController: SoftwareKeyboardController?) {
    keyboardController?.hide()
}

@JvmName("hideKeyboardOf")
fun SoftwareKeyboardController?.hideKeyboard() = hideKeyboard(this)
