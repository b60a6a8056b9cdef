package com.zalrelin.messenger.communication.network.responses

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import com.zalrelin.messenger.utils.HtmlEscaper
import com.zalrelin.messenger.utils.RefTagHandler2

object Message {
    /**
     * The message markup as styled text: line breaks kept, and each tag the [tagHandler] knows (by
     * default the entity references, `<ref id="…">name</ref>`, which become entity spans) turned
     * into its span. Null gives empty text.
     */
    @JvmStatic
    @JvmOverloads
    fun processTags(markup: String?, tagHandler: Html.TagHandler = RefTagHandler2): Spannable {
        if (markup == null) return SpannableString.valueOf("")
        // The root tag comes first so the handler sees a tag before any reference and can record
        // the references' attributes.
        val html = "<m>${HtmlEscaper.replaceNewlines(markup)}</m>"
        @Suppress("DEPRECATION")
        return SpannableString.valueOf(Html.fromHtml(html, null, tagHandler))
    }
}
