/*
 * Turns each CRLF, CR or LF line break into an HTML br tag, and returns text without breaks
 * unchanged.
 */
package com.zalrelin.messenger.utils

import java.util.regex.Pattern

object HtmlEscaper {
    private val newlinePattern = Pattern.compile("(\r\n|\r|\n|\n\r)")

    fun replaceNewlines(text: String): String {
        val matcher = HtmlEscaper.newlinePattern.matcher(text)
        return if (matcher.find()) matcher.replaceAll("<br/>") else text
    }
}
