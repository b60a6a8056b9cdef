package com.zalrelin.messenger.utils

/** The text without surrounding whitespace, or null when nothing else is left (blank input). */
fun String.trimOrNull(): String? = trim().ifEmpty { null }
