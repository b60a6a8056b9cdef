package com.zalrelin.messenger.utils

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Sets whether the dialog may be dismissed by back or by a tap outside it; a dialog that must be
 * answered passes false.
 */
fun MaterialDialog.applyCancelable(cancelable: Boolean): MaterialDialog =
    cancelable(cancelable).cancelOnTouchOutside(cancelable)

/**
 * Lets the text's links be followed by tapping them (see AccessibilityUtils.setupTextView).
 */
fun TextView.applyAccessibility() {
    AccessibilityUtils.setupTextView(this)
}

/**
 * The server's message markup as styled text (bold, italic, links); null gives empty text.
 */
fun String?.toStyledText(): CharSequence = toSpannableFromHtml(this)
