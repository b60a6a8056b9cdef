package com.zalrelin.messenger.utils

import android.text.Spanned

/**
 * Marks where the text of an open <ref> tag starts while Html parsing fills the editable; the
 * closing tag finds it, removes it and styles or replaces the text since. Refs don't nest, so one
 * shared mark is enough.
 */
object RefSpan {
    fun find(text: Spanned): RefSpan? =
        text.getSpans(0, text.length, RefSpan::class.java).lastOrNull()
}
