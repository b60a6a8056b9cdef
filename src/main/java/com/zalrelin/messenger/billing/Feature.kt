/*
 * Pairs an emoji with a name; Plan holds a list of these.
 */
package com.zalrelin.messenger.billing

import androidx.annotation.Keep

@Keep
data class Feature(
    val emoji: String,
    val name: String
)
