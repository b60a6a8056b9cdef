/*
 * An immutable four-value tuple that can be serialized and prints as (a, b, c, d).
 */
package com.zalrelin.messenger.utils

import java.io.Serializable

data class Quad<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) : Serializable {

    override fun toString(): String = "($first, $second, $third, $fourth)"
}
