package com.zalrelin.messenger.utils

import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import org.xml.sax.XMLReader

/**
 * Enable bold and highlight ala [Html.TagHandler]
 *
 * The basic methods used here are [appendSpan], [replace] and [findLastSpan].
 *
 * Important! Do NOT use generic classes ({@link String}, {@link CharSequence}, etc...) when searching for default
 * spans! {@link Spanned#getSpans} does a "fuzzy" match and will find spans that extend from the one the caller is
 * looking for.
 */
object StyleTagHandler : Html.TagHandler {

    class BoldMarker

    class HighlightMarker

    override fun handleTag(opening: Boolean, tag: String?, editable: Editable?, reader: XMLReader?) {
        editable ?: return
        // Result unused; has no effect.
        editable.length
        // Tag names match case-insensitively; unknown tags are ignored.
        if (tag.equals("highlight", true)) {
            if (opening) {
                // The marker records where the highlight starts; it grows with the text appended
                // after it.
                appendSpan(editable, HighlightMarker())
            } else {
                val span = arrayOf<Any>(
                    BackgroundColorSpan(MessengerApplication.getColorCompat(R.color.highlight_color)),
                    ForegroundColorSpan(MessengerApplication.getColorCompat(R.color.highlight_text_color))
                )
                // Both color spans cover the same range, from the marker start to the current end.
                replace(editable, HighlightMarker::class.java, *span)
            }
        } else if (tag.equals("b", true)) {
            if (opening) {
                appendSpan(editable, BoldMarker())
            } else {
                val span = StyleSpan(Typeface.BOLD)
                replace(editable, BoldMarker::class.java, span)
            }
        }
    }

    /**
     * Replaces the span at the end of the spannable with the given span. If the span isn't found, this is a noop.
     */
    private fun <T> replace(spannable: Editable, tClass: Class<T>, vararg spans: Any) {
        // The end is read before the marker is removed, so it covers everything appended since the
        // opening tag.
        val end = spannable.length
        val lastSpan = findLastSpan(spannable, tClass)
        val start = spannable.getSpanStart(lastSpan)
        spannable.removeSpan(lastSpan)
        // start is negative when no marker exists; empty ranges get no style.
        if (start >= 0 && start != end) spans.forEach {
            spannable.setSpan(
                it,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Takes the last span of the class found over the whole text as the marker for the tag being
     * closed.
     */
    private fun <T> findLastSpan(spanned: Spanned, tClass: Class<T>): T? = spanned.getSpans(
        0,
        spanned.length,
        tClass
    ).takeIf { it.isNotEmpty() }?.let { it[it.size - 1] }

    private fun appendSpan(spannable: Editable, span: Any) {
        val length = spannable.length
        // Inclusive-exclusive makes the zero-length span expand as text is inserted at its
        // position.
        spannable.setSpan(span, length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
