/*
 * Wraps a Thread with data for one position in a list and lazily builds the spans shown for its
 * title and subtitle.
 */
package com.zalrelin.messenger.communication.network.responses

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.zalrelin.messenger.utils.FieldTarget as Exclude
import com.zalrelin.messenger.utils.toSpannableFromHtml

class ThreadEdge {
    var node: Thread? = null
    var pageID: String? = null
    var cursor: String? = null
    var displaySubtitle: String? = null
    var titleMarkup: String? = null
    var subtitleMarkup: String? = null
    var focusedMessageID: String? = null
    var displayTimestamp: Long = 0L
    /**
     * Computed once, on first access, so later changes to titleMarkup or node are not reflected.
     * Non-empty markup is rendered via toSpannableFromHtml and takes precedence over node.title.
     * Empty markup with a null node yields an empty span.
     */
    @delegate:Exclude
    val displayTitleSpan: Spannable by lazy {
        if (TextUtils.isEmpty(titleMarkup)) {
            SpannableString.valueOf(node?.title ?: "")
        } else {
            toSpannableFromHtml(titleMarkup)
        }
    }
    /**
     * Same rule for the subtitle, using subtitleMarkup and node.subtitle.
     */
    @delegate:Exclude
    val displaySubtitleSpan: Spannable by lazy {
        if (TextUtils.isEmpty(subtitleMarkup)) {
            SpannableString.valueOf(node?.subtitle ?: "")
        } else {
            toSpannableFromHtml(subtitleMarkup)
        }
    }
}
