package com.zalrelin.messenger.utils

import android.text.Spannable

/** Server markup (the HTML subset of summaries and transcript previews) as styled text; null gives empty text. */
fun String?.markupToText(): Spannable = toSpannableFromHtml(this)
