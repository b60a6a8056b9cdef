package com.zalrelin.messenger.utils

import java.util.Locale

/**
 * The string with its first character in title case ("monday" gives "Monday"); the rest is kept.
 */
fun String.capitalized(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
