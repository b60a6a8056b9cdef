/*
 * Html.TagHandler that styles text inside ref tags with a roboto-medium typeface and a foreground
 * color. An opening tag drops a zero-length RefSpan marker at the current end of the text. The
 * closing tag finds that marker, removes it, and styles the range from the marker to the current
 * end. Color and typeface are resolved once at construction, from the given Context or from the
 * application when none is passed.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import org.xml.sax.XMLReader
import com.zalrelin.messenger.MessengerApplication

open class RefTagHandler(
    private val colorRes: Int,
    context: Context? = null
) : Html.TagHandler {
    private val foregroundColor: Int = if (context == null) MessengerApplication.getColorCompat(colorRes) else androidx.core.content.ContextCompat.getColor(context, colorRes)
    private val typeface: Typeface = if (context == null) FontUtils.getInstance().getTypeface("roboto-medium") else FontUtils.getInstance(context).getTypeface("roboto-medium")


    override fun handleTag(opening: Boolean, tag: String?, editable: Editable?, reader: XMLReader?) {
        if (editable == null) return

        val len = editable.length

        // The tag name is compared case-insensitively, and other tags are left untouched.
        if (tag.equals("ref", true)) {

            // region OPENING
            if (opening) {
                // SPAN_MARK_MARK keeps the marker at its position while the parser appends the
                // tag's contents.
                editable.setSpan(RefSpan, len, len, Spannable.SPAN_MARK_MARK)
                // endregion
            } else {
                // region CLOSING
                val span = RefSpan.find(editable)
                if (span != null) {
                    val where = editable.getSpanStart(span)
                    editable.removeSpan(span)
                    // An empty ref tag leaves start equal to end, so no styling is added.
                    if (where != len) {
                        editable.setSpan(TextUtils2.TypefaceSpan(typeface), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        editable.setSpan(ForegroundColorSpan(foregroundColor), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // endregion
                }
            }
        }
    }


}
