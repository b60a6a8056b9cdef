/*
 * Phone-number and link helpers built on libphonenumber and Android Linkify. Formatting parses
 * with the US region, while validation and extraction use the device locale's country. The linkify
 * functions share one path into AccessibilityUtils.addLinks with different Linkify masks. URL
 * spans can be swapped for InternalUrlSpan so taps go through in-app routing.
 */
package com.zalrelin.messenger.utils

import android.app.Activity
import android.net.Uri
import android.text.Spannable
import android.text.TextUtils
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.WindowManager
import com.zalrelin.messenger.ServerUrls
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object PhoneUtils {
    /**
     * Matched one character at a time, so only 0-9, *, # and + pass.
     */
    private val dialablePattern = Regex("^$|^[0-9*#+]+$")
    /**
     * Null when getInstance throws. extractDialableDigits then skips the number search, but the
     * other methods call getInstance directly.
     */
    private val phoneUtil: PhoneNumberUtil? = try {
        PhoneNumberUtil.getInstance()
    } catch (ex: Exception) {
        timber.log.Timber.d(ex)
        null
    }

    fun addWindowFlags(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }

    /**
     * Input that doesn't look like a phone number, or fails to parse, is returned unchanged.
     * Otherwise it is parsed with region US and formatted as E.164: "(555) 123-4567" becomes
     * "+15551234567".
     */
    fun String.formatPhoneNumber(): String {
        if (!ContactUtils.looksLikePhoneNumber(this)) return this
        return try {
            val util = PhoneNumberUtil.getInstance()
            val looksGoodGuy = util.parse(this, "US")
            util.format(looksGoodGuy, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            this
        }
    }

    val supportUrl: Uri
        get() = Uri.parse(ServerUrls.getWebBaseUrl()).buildUpon().appendPath("support").build()

    fun isValidPhoneNumber(number: CharSequence): Boolean {
        // Checks possibility for the device locale's country, and accepts the literal "911" as
        // well.
        return PhoneNumberUtil.getInstance().isPossibleNumber(number, Locale.getDefault().country) || TextUtils.equals(number, "911")
    }

    fun linkifyPhoneNumbers(s: Spannable?, highlightColor: Int): Boolean {
        // Covers web URLs, email addresses and map addresses, without underline.
        val linkifyMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.MAP_ADDRESSES
        return linkifyPhoneNumbersWithMask(s, linkifyMask, highlightColor)
    }

    fun linkifyPhoneNumbersWithMask(s: Spannable?, linkifyMask: Int, highlightColor: Int): Boolean {
        return linkifyPhoneNumbersFiltered(s, linkifyMask, highlightColor, false)
    }

    fun linkifyPhoneNumbersFiltered(s: Spannable?, linkifyMask: Int, highlightColor: Int, underline: Boolean): Boolean {
        // Null or empty text returns false without calling addLinks.
        if (TextUtils.isEmpty(s)) {
            return false
        }
        return AccessibilityUtils.addLinks(s, linkifyMask, highlightColor, underline)
    }

    fun linkifyPhoneNumbersWithFlags(s: Spannable?, highlightColor: Int, underline: Boolean): Boolean {
        // Covers web URLs, phone numbers and map addresses, with the caller's underline choice.
        val linkifyMask = Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES
        return linkifyPhoneNumbersFiltered(s, linkifyMask, highlightColor, underline)
    }

    /**
     * Replaces every URLSpan in the text with an [InternalUrlSpan], optionally underlined.
     *
     * @param spannable text to search URLSpans
     * @param highlightColor URLSPan link highlight color(and underlined if applicable)
     * @param underline Should the url be underlined?
     */
    fun replaceUrlSpans(spannable: Spannable, highlightColor: Int, underline: Boolean) {
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        if (spans != null) {
            for (urlSpan in spans) {
                val span = InternalUrlSpan(urlSpan.url, highlightColor, underline)
                // The new span takes the old span's bounds, and is set before the old span is
                // removed so those bounds can still be read.
                spannable.setSpan(
                    span,
                    spannable.getSpanStart(urlSpan),
                    spannable.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.removeSpan(urlSpan)
            }
        }
    }

    /**
     * Convert URLSpan to [InternalUrlSpan] without underline.
     *
     * @param spannable text to search URLSpans
     * @param highlightColor URLSPan link highlight color
     */
    fun convertUrlSpans(spannable: Spannable, highlightColor: Int) {
        replaceUrlSpans(spannable, highlightColor, false)
    }

    fun extractDialableDigits(value: String): String {
        val util = phoneUtil
        var digitSource: CharSequence = value

        if (util != null) {
            // Lenient POSSIBLE matching with Long.MAX_VALUE as the try limit. Only the first match
            // is kept, so "call 555-1234 or 555-9876" keeps "5551234". With no match, the whole
            // input is filtered.
            val phoneMatches = util.findNumbers(
                value,
                Locale.getDefault().country,
                PhoneNumberUtil.Leniency.POSSIBLE,
                Long.MAX_VALUE
            )
            if (phoneMatches != null && phoneMatches.any()) digitSource = phoneMatches.first().rawString()
        }

        val sb = StringBuilder()
        for (i in 0 until digitSource.length) {
            val sym = digitSource[i]
            if (dialablePattern.matches(sym.toString())) sb.append(sym)
        }
        return sb.toString()
    }

    /**
     * Keeps only the dialable symbols of typed or pasted dial input, in order, without looking for
     * a phone number in it: "+1 (555) 123-4567" becomes "+15551234567", and "*72#" stays.
     */
    fun sanitizeDialInput(value: String): String =
        value.filter { dialablePattern.matches(it.toString()) }
}
