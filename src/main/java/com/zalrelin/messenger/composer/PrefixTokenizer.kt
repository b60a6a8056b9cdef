package com.zalrelin.messenger.composer

import android.text.Spanned
import android.widget.MultiAutoCompleteTextView

/**
 * Finds the token being typed for the composer's suggestions: a word that starts with one of the
 * registered prefix characters ('@' for at-refs, '.' for saved messages). The token includes its
 * prefix, so MentionAdapter can pick the matching adapter by the token's first character. A
 * picked row's preview text is turned into the final text by its TokenTerminator span.
 */
class PrefixTokenizer : MultiAutoCompleteTextView.Tokenizer {

    private val prefixes = mutableSetOf<Char>()

    fun addPrefix(c: Char) {
        prefixes.add(c)
    }

    override fun findTokenStart(text: CharSequence, cursor: Int): Int {
        var start = cursor
        while (start > 0 && !text[start - 1].isWhitespace()) {
            start--
        }
        // Only a word that starts with a prefix is a token; otherwise there is nothing to complete.
        return if (start < cursor && text[start] in prefixes) start else cursor
    }

    override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
        var end = cursor
        while (end < text.length && !text[end].isWhitespace()) {
            end++
        }
        return end
    }

    override fun terminateToken(text: CharSequence): CharSequence {
        val terminator = (text as? Spanned)
            ?.getSpans(0, text.length, TokenTerminator::class.java)
            ?.firstOrNull()
        return if (terminator != null) {
            terminator.terminateToken(text) ?: text
        } else {
            "$text "
        }
    }
}
