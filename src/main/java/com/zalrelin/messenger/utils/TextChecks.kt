package com.zalrelin.messenger.utils

import android.util.Patterns

/** An email address, as [BaymaxUtils.isValidEmail] checks it. */
fun isValidEmail(text: CharSequence): Boolean = BaymaxUtils.isValidEmail(text)

@JvmName("isValidEmailText")
fun CharSequence.isValidEmail(): Boolean = isValidEmail(this)

/** A phone number, as [PhoneUtils.isValidPhoneNumber] checks it (possible in the device's country, or 911). */
fun isValidPhoneNumber(text: CharSequence): Boolean = PhoneUtils.isValidPhoneNumber(text)

@JvmName("isValidPhoneNumberText")
fun CharSequence.isValidPhoneNumber(): Boolean = isValidPhoneNumber(this)

/** Text with the shape of a phone number rather than a name or an address ([ContactUtils.looksLikePhoneNumber]). */
val CharSequence.isPhoneNumber: Boolean get() = ContactUtils.looksLikePhoneNumber(this)

/**
 * A typed value the app can reach as it stands, an email address or a phone number; such a value
 * needs no contact category of its own.
 */
fun String.isDestinationContact(): Boolean = isValidEmail() || isValidPhoneNumber()

/** Null for a null or empty string, so an empty value is sent as absent. */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/** A web address (Patterns.WEB_URL); null is none. */
fun validWebAddress(address: String?): Boolean = address != null && Patterns.WEB_URL.matcher(address).matches()
