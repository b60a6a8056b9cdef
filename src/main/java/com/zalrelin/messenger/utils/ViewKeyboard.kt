package com.zalrelin.messenger.utils

import android.view.View

/** Hides the soft keyboard shown for this view's window. */
fun View?.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
