package com.zalrelin.messenger.utils

import android.util.Patterns

/**
 * Whether a sign-up flow key names a verification token: the flow keeps each token under the
 * phone number or email address the code was sent to.
 */
fun isToken(key: String): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(key).matches() || Patterns.PHONE.matcher(key).matches()
