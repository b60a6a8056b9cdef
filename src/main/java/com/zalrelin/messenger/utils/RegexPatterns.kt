package com.zalrelin.messenger.utils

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
}
