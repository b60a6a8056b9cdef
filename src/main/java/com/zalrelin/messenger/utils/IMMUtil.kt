package com.zalrelin.messenger.utils

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.delay

fun Fragment.showKeyboard(ed: EditText) {
    ed.requestFocus()
    KeyboardUtils.showKeyboard(ed)

    // Once resumed, request focus and the keyboard again after a short delay
    viewLifecycleOwner.lifecycle.coroutineScope.launchWhenResumed {
        // The first request can be ignored before the view is fully laid out; the retry after 500
        // ms makes the keyboard show reliably.
        delay(500)
        ed.requestFocus()
        KeyboardUtils.showKeyboard(ed)
    }
}
