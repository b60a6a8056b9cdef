package com.zalrelin.messenger.conversation

import java.text.BreakIterator
import java.util.Locale

/**
 * A whole-name substring match is tried first; the word and uppercase-split passes below are
 * case-insensitive substring checks too.
 */
fun matches(query: String, entity: SimpleEntity): Boolean {
    if (entity.name == query || entity.name.contains(query, ignoreCase = true)) return true

    // Check each word of the name on its own
    val iterator = BreakIterator.getWordInstance(Locale.US).apply {
        setText(entity.name)
    }
    var start = iterator.first()
    var end = iterator.next()
    while (end != BreakIterator.DONE) {
        val word = entity.name.substring(start, end)
        // Skips segments that start with a non-letter, non-digit character, such as spaces and
        // punctuation between words.
        if (word[0].isLetterOrDigit() && word.contains(query, ignoreCase = true)) return true
        start = end
        end = iterator.next()
    }

    // Check the parts of the name split before each uppercase letter
    val tokens = entity.name.split("(?=\\p{Lu})".toRegex())
    tokens.forEach { token ->
        if (token.contains(query, ignoreCase = true)) return true
    }

    return false
}
