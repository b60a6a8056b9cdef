package com.zalrelin.messenger.utils

import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import java.util.regex.Pattern

object RegexPatterns {
    /**
     * An e-mail address in lower case (callers lower-case the text first): a local part, "@", and a
     * domain of at least two labels.
     */
    private val EMAIL: Pattern = Pattern.compile(
        "[a-z0-9+._%\\-]{1,256}@[a-z0-9][a-z0-9\\-]{0,64}(\\.[a-z0-9][a-z0-9\\-]{0,25})+"
    )

    @JvmStatic
    fun emailPattern(): Pattern = EMAIL

    /**
     * The name and the number a number row shows: the contact's label names it when it has one
     * that is not blank, otherwise its display value does; the number is the display value.
     */
    @JvmStatic
    fun splitDisplay(contact: ContactLight): Pair<String, String> =
        Pair(contact.label?.takeIf { it.isNotBlank() } ?: contact.displayValue, contact.displayValue)
}
