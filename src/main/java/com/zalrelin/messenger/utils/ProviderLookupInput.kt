package com.zalrelin.messenger.utils

import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * A provider's number as a patient types it to find them: valid for the US (read as a US number
 * when it has no country code).
 */
fun String.isUsPhoneNumber(): Boolean {
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    return try {
        phoneNumberUtil.isValidNumberForRegion(phoneNumberUtil.parse(this, "US"), "US")
    } catch (e: NumberParseException) {
        false
    }
}

/**
 * A provider's practice link as a patient types it: a web address (with or without its scheme).
 */
fun isValidSpruceLink(link: String): Boolean = Patterns.WEB_URL.matcher(link.trim()).matches()
