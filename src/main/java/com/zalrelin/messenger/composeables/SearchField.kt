package com.zalrelin.messenger.composeables

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A one-line search field without a frame: shows [value], sends each edit to [onValueChange], hides
 * the keyboard on the Search key, and shows [hint] (or [placeholder]) while empty. With
 * [requestFocus] the field takes the focus when it first appears; with [showClearButton] a close
 * button sends an empty query.
 */
@Composable
fun SearchField(
    @StringRes hint: Int,
    value: String,
    keyboardController: SoftwareKeyboardController?,
    onValueChange: (String) -> Unit,
    requestFocus: Boolean = true,
    showClearButton: Boolean = true,
    placeholder: (@Composable () -> Unit)? = null,
) {
    val focusRequester = remember { FocusRequester() }
    SearchFieldContent(focusRequester, keyboardController, showClearButton, placeholder, value, onValueChange, hint)()
    if (requestFocus) {
        LaunchedEffect(focusRequester, FocusRequestEffect(focusRequester))
    }
}
