/*
 * Colors a whole text red. Text that is already Spannable is reused, so the span is added to the
 * caller's object; other text is wrapped first.
 */
package com.zalrelin.messenger.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.zalrelin.messenger.R
import com.zalrelin.messenger.MessengerApplication

private fun CharSequence.toSpannable(): Spannable {
  return if (this is Spannable) {
    this
  } else {
    SpannableString(this)
  }
}

fun CharSequence.applyRedColor(): Spannable =
  toSpannable().apply {
    setSpan(
      ForegroundColorSpan(MessengerApplication.getColorCompat(R.color.red_7)),
      0,
      length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
