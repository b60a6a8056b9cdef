package com.zalrelin.messenger.utils

/**
 * Text as typed by a user, made fit for one line of a display: trimmed, with each run of
 * whitespace (line breaks included) shown as one space.
 */
fun formatForDisplay(text: String): String = text.trim().replace(Regex("\\s+"), " ")
