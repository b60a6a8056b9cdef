package com.zalrelin.messenger.utils

import android.text.Html
import android.text.Spannable
import android.text.SpannableString

private const val START_TAG = "<m>"
private const val END_TAG = "</m>"

fun toSpannableFromHtml(rawMessage: String?): Spannable {
    // Null gives an empty spannable rather than an error.
    if (rawMessage == null) return SpannableString.valueOf("")
    // The escaped message is wrapped in a custom root tag before parsing
    val html = "$START_TAG${HtmlEscaper.replaceNewlines(rawMessage)}$END_TAG"
    @Suppress("DEPRECATION")
    return SpannableString.valueOf(Html.fromHtml(html, null, StyleTagHandler))
}
