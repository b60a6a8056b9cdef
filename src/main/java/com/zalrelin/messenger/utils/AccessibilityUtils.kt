package com.zalrelin.messenger.utils

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

/**
 * Links in text views that stay usable by touch and by accessibility services.
 */
object AccessibilityUtils {

    /** A link found in a text: its url and its character range (start inclusive, end exclusive). */
    data class LinkRange(val url: String, val start: Int, val end: Int)

    /** The links Linkify finds in the text for the given mask (Linkify.WEB_URLS, ...). */
    @JvmStatic
    fun findUrls(text: CharSequence, linkifyMask: Int): List<LinkRange> {
        val spannable = SpannableString(text.toString())
        if (!Linkify.addLinks(spannable, linkifyMask)) return emptyList()
        return spannable.getSpans(0, spannable.length, URLSpan::class.java)
            .map { LinkRange(it.url, spannable.getSpanStart(it), spannable.getSpanEnd(it)) }
            .sortedBy { it.start }
    }

    /**
     * Adds the links Linkify finds for the mask to s, drawn in highlightColor and underlined only
     * when asked; true when at least one link was added.
     */
    @JvmStatic
    fun addLinks(s: Spannable?, linkifyMask: Int, highlightColor: Int, underline: Boolean): Boolean {
        if (s == null) return false
        val links = findUrls(s, linkifyMask)
        links.forEach { link ->
            s.setSpan(object : URLSpan(link.url) {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highlightColor
                    ds.isUnderlineText = underline
                }
            }, link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return links.isNotEmpty()
    }

    /**
     * Lets the text view's links (its ClickableSpans) take taps, while a touch anywhere else in the
     * text goes through to the views behind it (the row's own click). Accessibility services reach
     * the links through the spans themselves.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setupTextView(textView: TextView) {
        textView.setOnTouchListener { view, event ->
            val link = linkAt(view as TextView, event) ?: return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    link.onClick(view)
                    true
                }
                else -> false
            }
        }
    }

    private fun linkAt(textView: TextView, event: MotionEvent): ClickableSpan? {
        val text = textView.text as? Spanned ?: return null
        val layout = textView.layout ?: return null
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    /** Reads the view's text (or content description) out through the accessibility service. */
    @JvmStatic
    fun announce(view: View) {
        view.announceForAccessibility((view as? TextView)?.text ?: view.contentDescription)
    }

    @JvmStatic
    fun markAsHeading(view: View) {
        ViewCompat.setAccessibilityHeading(view, true)
    }
}
