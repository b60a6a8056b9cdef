/*
 * Builds, restyles, repairs and serializes entity spans in composer text, each an Annotation with
 * key "spruce_entity" whose value is a SpruceEntity's JSON (entity id, draw string and underlying
 * sequence). createEntitySpan makes a styled span, and setEntityHighlight adds or strips bold and
 * blue styling over each entity range. fixEntitySpans first drops entity spans that overlap an
 * earlier one. It then measures each remaining span against its underlying sequence length with
 * the private checks: equal and matching, one short, or one long ending in whitespace. It logs
 * every repair as a Bugsnag breadcrumb. toHtmlString turns the text and its entity and URL spans
 * into an HTML string.
 */
package com.zalrelin.messenger.composer

import android.graphics.Typeface
import android.text.Annotation
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.MessengerApplication.getColorCompat as getColor
import kotlin.math.max

object EntitySpanUtils {

    /**
     * The visible text is the underlying sequence itself, while the draw string is kept only
     * inside the annotation's JSON. All three spans cover the full length, and EXCLUSIVE_EXCLUSIVE
     * keeps text typed at either edge outside the entity.
     */
    fun createEntitySpan(entityId: CharSequence, draw: CharSequence, underlyingSequence: CharSequence): Spanned {
        val spannableString = SpannableString(underlyingSequence)
        val annotation = Annotation(
            "spruce_entity",
            with(SpruceEntity) { SpruceEntity(entityId.toString(), draw.toString(), underlyingSequence.toString()).toJson2() }
        )
        val boldSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(getColor(R.color.blue_7))
        spannableString.setSpan(annotation, 0, underlyingSequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(boldSpan, 0, underlyingSequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, 0, underlyingSequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Returns false and changes nothing when there is no spruce_entity annotation, otherwise
     * restyles every entity range and returns true. Each call with true adds a new bold and color
     * pair. A call with false removes any StyleSpan or ForegroundColorSpan found in the range, not
     * only the ones added here.
     */
    fun setEntityHighlight(text: Editable, highlight: Boolean): Boolean {
        val spannables = text.getSpans(0, text.length, Annotation::class.java)
        val entities = spannables.filterTo(ArrayList(), { it.key == "spruce_entity" })
        if (entities.isEmpty()) {
            return false
        }
        entities.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            if (highlight) {
                text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(ForegroundColorSpan(getColor(R.color.blue_7)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                text.getSpans(start, end, StyleSpan::class.java).forEach { text.removeSpan(it) }
                text.getSpans(start, end, ForegroundColorSpan::class.java).forEach { text.removeSpan(it) }
            }
        }
        return true
    }

    /**
     * Returns null for null text, for text with no entity spans, and when no span needed its
     * sequence rewritten. After the first rewrite by makeValid2 it returns that annotation's
     * current range at once, so spans later in the array are not checked in that call.
     */
    fun fixEntitySpans(editable: Editable?): PendingSelection? {
        if (editable == null) {
            return null
        }
        var annotations = editable
            .getSpans(0, editable.length, Annotation::class.java)
            .filter { it.key == "spruce_entity" }
            .toTypedArray()
        if (annotations.isEmpty()) {
            return null
        }

        // Overlap pass: spans are sorted by start, and each one is compared with the end of the
        // last span kept.
        if (annotations.size > 1) {
            annotations.sortWith(Comparator { t1, t2 ->
                compareValues(editable.getSpanStart(t1), editable.getSpanStart(t2))
            })
            var compareEnd = editable.getSpanEnd(annotations[0])
            var invalidSpanRemoved = false
            // Example: spans 0..6, 3..8 and 8..10 give compareEnd 6; 3..8 starts before 6 and is
            // removed; 8..10 is kept and compareEnd becomes 10.
            for (i in 1 until annotations.size) {
                val annotation = annotations[i]
                val spanStart = editable.getSpanStart(annotation)
                // Only a span that starts before the kept one ends counts as overlap; touching
                // spans are both kept. For example, spans at 0..5 and 5..9 both stay.
                if (spanStart < compareEnd) {
                    // Remove the overlapping span, keeping the earlier one
                    editable.removeSpan(annotation)

                    val spruceEntity = annotation.fromAnnotation()
                    val exceptionString = "entityId:${spruceEntity.entityId}; " +
                            "drawString:${spruceEntity.drawString}; " +
                            "entityString:${spruceEntity.toXmlRef()}; " +
                            "underlyingSequence:${spruceEntity.underlyingSequence}; " +
                            "spanStart:$spanStart; " +
                            "spanEnd:${annotation}"

                    Bugsnag.leaveBreadcrumb("EntitySpanOverlapRemoved", mapOf("exceptionString" to exceptionString), BreadcrumbType.LOG)
                    invalidSpanRemoved = true
                } else {
                    // Only kept spans move compareEnd, so a removed span's end never affects the
                    // checks that follow.
                    compareEnd = editable.getSpanEnd(annotation)
                }
            }
            if (invalidSpanRemoved) {
                // We removed the invalid span, so we need a new spruceEntitySpans array
                val spruceEntitySpans = editable
                    .getSpans(0, editable.length, Annotation::class.java)
                    .filter { it.key == "spruce_entity" }
                    .toTypedArray()
                annotations = spruceEntitySpans
            }
        }

        // Repair pass: with L as the length of the underlying sequence, a span of length L whose
        // text matches is left alone.
        annotations.forEach { annotation ->
            val spanStart = editable.getSpanStart(annotation)
            val spanEnd = editable.getSpanEnd(annotation)
            val spruceEntity = annotation.fromAnnotation()

            if (!isValidSpan(spruceEntity.underlyingSequence, editable, spanStart, spanEnd)) {
                // Example: for sequence "@abc" (L = 4), a span over "@ab" has length 3 and matches
                // the first three characters, so makeValid2 writes "@abc" over that range.
                if (canFixSpan(spruceEntity.underlyingSequence, editable, spanStart, spanEnd)) {
                    val exceptionString = "entityId:${spruceEntity.entityId}; " +
                        "drawString:${spruceEntity.drawString}; " +
                        "entityString:${spruceEntity.toXmlRef()}; " +
                        "underlyingSequence:${spruceEntity.underlyingSequence}; " +
                        "spanStart:$spanStart; " +
                        "spanEnd:$spanEnd"

                    Bugsnag.leaveBreadcrumb("EntitySpanMakeValid", mapOf("exceptionString" to exceptionString), BreadcrumbType.LOG)
                    makeValid2(spruceEntity.underlyingSequence, editable, spanStart, spanEnd)
                    // The range is read after the replace, so it reflects wherever the editable
                    // moved the annotation.
                    return PendingSelection(
                        editable.getSpanStart(annotation),
                        editable.getSpanEnd(annotation)
                    )
                } else if (canResetSpan(spruceEntity.underlyingSequence, editable, spanStart, spanEnd)) {
                    val exceptionString = "entityId:${spruceEntity.entityId}; " +
                        "drawString:${spruceEntity.drawString}; " +
                        "entityString:${spruceEntity.toXmlRef()}; " +
                        "underlyingSequence:${spruceEntity.underlyingSequence}; " +
                        "spanStart:$spanStart; " +
                        "spanEnd:$spanEnd"

                    Bugsnag.leaveBreadcrumb("EntitySpanReset", mapOf("exceptionString" to exceptionString), BreadcrumbType.LOG)
                    timber.log.Timber.d(">>AtTokenizer: fixText: resetting span")
                    val flags = editable.getSpanFlags(annotation)
                    editable.removeSpan(annotation)
                    // Re-adding the same annotation object with its old flags trims only the
                    // trailing character and keeps its JSON value.
                    editable.setSpan(annotation, spanStart, spanEnd - 1, flags) //Set us again
                } else {
                    //The entities are invalid in our string somehow
                    val exceptionString = "entityId:${spruceEntity.entityId}; " +
                        "drawString:${spruceEntity.drawString}; " +
                        "entityString:${spruceEntity.toXmlRef()}; " +
                        "underlyingSequence:${spruceEntity.underlyingSequence}; " +
                        "spanStart:$spanStart; " +
                        "spanEnd:$spanEnd"
                    Bugsnag.leaveBreadcrumb("EntitySpanInvalid", mapOf("exceptionString" to exceptionString), BreadcrumbType.LOG)
                    timber.log.Timber.d(IllegalStateException("EntitySpanInvalid :: $exceptionString"))
                    timber.log.Timber.d(">>AtTokenizer: fixText: invalid span")

                    // Any exception, such as from a range running past the end of the text, counts
                    // as no match.
                    val textMatches = runCatching {
                        TextUtils.regionMatches(
                            editable,
                            spanStart,
                            spruceEntity.underlyingSequence,
                            0,
                            spruceEntity.underlyingSequence.length
                        )
                    }.getOrDefault(false)

                    // Example: for "@abc", a span 10..17 over "@abcxyz" fails all three checks,
                    // but the text at 10 still spells "@abc", so the span becomes 10..14.
                    // Otherwise only the annotation is removed, and any bold or color spans over
                    // that range stay.
                    if (textMatches) {
                        Bugsnag.leaveBreadcrumb("EntitySpanReapplied", mapOf("exceptionString" to exceptionString), BreadcrumbType.LOG)
                        timber.log.Timber.d(IllegalStateException("EntitySpanReapplied :: $exceptionString"))
                        val flags = editable.getSpanFlags(annotation)
                        editable.removeSpan(annotation)
                        editable.setSpan(annotation, spanStart, spanStart + spruceEntity.underlyingSequence.length, flags)
                    } else {
                        Bugsnag.leaveBreadcrumb("EntitySpanRemoved", mapOf("exceptionString" to exceptionString), BreadcrumbType.LOG)
                        timber.log.Timber.d(IllegalStateException("EntitySpanRemoved :: $exceptionString"))
                        editable.removeSpan(annotation)
                    }
                }
            }
        }

        return null
    }

    /**
     * Check to make sure the text in the editable is the proper length (underlying sequence length) and the characters
     * matches.
     */
    private fun isValidSpan(underlyingSequence: String, text: Editable, spanStart: Int, spanEnd: Int): Boolean {
        val canReplace: Boolean
        // regionMatches runs only when the lengths agree, so it reads exactly the span's own
        // characters.
        val lengthCheck = spanEnd - spanStart == underlyingSequence.length
        canReplace = if (lengthCheck) {
            TextUtils.regionMatches(text, spanStart, underlyingSequence, 0, underlyingSequence.length)
        } else {
            false
        }

        val canBeFixed = lengthCheck && canReplace

        timber.log.Timber.d(">>AtTokenizer: $text, isValid=$canBeFixed, spanStart=$spanStart, spanEnd=$spanEnd, length=${underlyingSequence.length}, regionMatches=$canReplace, underlyingSequence = $underlyingSequence")

        return canBeFixed
    }

    private fun canFixSpan(underlyingSequence: String, text: Editable, spanStart: Int, spanEnd: Int): Boolean {
        val canReplace: Boolean
        // Accepts a span exactly one character short whose text equals the sequence without its
        // last character.
        val lengthCheck = spanEnd - spanStart == underlyingSequence.length - 1
        canReplace = if (lengthCheck) {
            TextUtils.regionMatches(text, spanStart, underlyingSequence, 0, underlyingSequence.length - 1)
        } else {
            false
        }

        val canBeFixed = lengthCheck && canReplace

        timber.log.Timber.d(">>AtTokenizer: $text, canBeFixed=$canBeFixed, spanStart=$spanStart, spanEnd=$spanEnd, lengthCheck=$lengthCheck, regionMatches=$canReplace")

        return canBeFixed
    }

    private fun makeValid2(underlyingSequence: String, text: Editable, spanStart: Int, spanEnd: Int) {
        timber.log.Timber.d(">>AtTokenizer: makeValid() called with: editable = [$text], spanStart = [$spanStart], spanEnd = [$spanEnd]$underlyingSequence")
        // The whole current span range is replaced, so the text grows by one character at spanEnd.
        text.replace(spanStart, spanEnd, underlyingSequence)
    }

    private fun canResetSpan(underlyingSequence: String, text: Editable, spanStart: Int, spanEnd: Int): Boolean {
        val correctSpanSize = spanEnd - spanStart == underlyingSequence.length + 1

        // The && short-circuits, so the character is read only for a span of length L + 1, where
        // spanEnd - 1 is its last character; max only keeps the index from going below zero.
        return correctSpanSize && text[max(spanEnd - 1, 0)].isWhitespace()
    }

    /**
     * Walks Annotation and URLSpan spans in start order and HTML-encodes the plain text between
     * them. An entity becomes its draw string when drawOnly is set, or else its toXmlRef output. A
     * URL span becomes an anchor with encoded href and text. An annotation with another key writes
     * nothing but still moves the cursor, so its covered text is left out.
     */
    fun toHtmlString(spannable: Spannable?, drawOnly: Boolean = false): String? {
        spannable ?: return null
        var cursor = 0
        return spannable
            .getSpans(0, spannable.length, Any::class.java)
            .filter { it is Annotation || it is URLSpan }
            .sortedWith(Comparator { t1, t2 -> compareValues(spannable.getSpanStart(t1), spannable.getSpanStart(t2)) })
            .fold(StringBuilder()) { builder, span ->
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)
                // Example: in "hi @abc!" with an entity at 3..7, "hi " is encoded first, then the
                // entity is written, the cursor goes to 7, and "!" is added after the fold.
                if (cursor < spanStart) {
                    builder.append(encodeHtml(spannable.subSequence(cursor, spanStart).toString()))
                }
                when (span) {
                    is Annotation -> {
                        if (span.key == "spruce_entity") {
                            val spruceEntity = span.fromAnnotation()
                            if (drawOnly) {
                                builder.append(spruceEntity.drawString)
                            } else {
                                builder.append(spruceEntity.toXmlRef())
                            }
                        }
                    }
                    is URLSpan -> {
                        val string = spannable.subSequence(spanStart, spanEnd).toString()
                        val url = span.url
                        builder.append("<a " + "href=" + '"' + TextUtils.htmlEncode(url) + '"' + '>' + TextUtils.htmlEncode(string) + "</a>")
                    }
                }
                // The cursor jumps to the end of each span but never moves back, so text under
                // overlapping or nested spans is written once at most.
                cursor = max(cursor, spanEnd)
                builder
            }
            .also {
                // Adds the text after the last span, or the whole text when there are no matching
                // spans.
                if (cursor < spannable.length) {
                    it.append(encodeHtml(spannable.subSequence(cursor, spannable.length).toString()))
                }
            }
            .toString()
    }

    private fun encodeHtml(htmlString: String): String {
        return TextUtils.htmlEncode(htmlString)
    }

    /**
     * Start and end offsets of the annotation that fixEntitySpans just rewrote.
     */
    data class PendingSelection(
        val start: Int,
        val end: Int
    )
}
