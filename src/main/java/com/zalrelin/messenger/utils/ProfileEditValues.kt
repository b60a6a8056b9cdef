package com.zalrelin.messenger.utils

import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.core.text.HtmlCompat
import com.zalrelin.messenger.MessengerApplication

/** The colour int this colour resource id stands for. */
fun @receiver:ColorRes Int.toColor(): Int = MessengerApplication.getColorCompat(this)

/** The string's HTML markup (links, bold) as styled text. */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
