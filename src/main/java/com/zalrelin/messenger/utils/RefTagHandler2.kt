/*
 * Html.TagHandler that turns ref tags into entity spans. It first wraps the reader's content
 * handler in PassThroughContentHandler so that the ref tag's attributes can be read when the tag
 * closes. On the opening tag it marks the start position with RefSpan. On the closing tag it
 * replaces the enclosed text with an entity span.
 */
package com.zalrelin.messenger.utils

import android.text.Editable
import android.text.Html
import android.text.Spannable
import com.zalrelin.messenger.composer.EntitySpanUtils
import com.zalrelin.messenger.composer.PassThroughContentHandler
import org.xml.sax.Attributes
import org.xml.sax.XMLReader

object RefTagHandler2 : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, editable: Editable?, reader: XMLReader?) {
        if (reader == null || editable == null) return
        val length = editable.length

        // Wrapping happens on the first tag callback; later calls find the existing wrapper and
        // reuse it.
        var contentHandler = reader.contentHandler
        if (contentHandler !is PassThroughContentHandler) {
            contentHandler = PassThroughContentHandler(contentHandler)
            reader.contentHandler = contentHandler
        }

        contentHandler = reader.contentHandler as PassThroughContentHandler

        if (tag.equals("ref", true)) {
            if (opening) {
                // A zero-length INCLUSIVE_EXCLUSIVE marker at the current end grows as text is
                // appended, so its start still marks where the ref content began.
                editable.setSpan(RefSpan, length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                val refSpan = RefSpan.find(editable)
                if (refSpan != null) {
                    val spanStart = editable.getSpanStart(refSpan)
                    editable.removeSpan(refSpan)
                    // If the ref content is empty, the marker is removed and nothing is inserted.
                    if (spanStart != length) {
                        val mentionText = editable.subSequence(spanStart, length)
                        val attributes: Attributes? = contentHandler.attributes["ref"]
                        // If no ref attributes were recorded, the id falls back to "".
                        val id = if (attributes != null) attributes.getValue("id") else ""
                        // For content "Ann", the third argument is "@Ann".
                        editable.replace(
                            spanStart,
                            length,
                            EntitySpanUtils.createEntitySpan(id, mentionText, "@$mentionText")
                        )
                    }
                }
            }
        }
    }
}
