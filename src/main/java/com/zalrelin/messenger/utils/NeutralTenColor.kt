/*
 * A single shared RefTagHandler bound to the neutral_10 colour resource.
 */
package com.zalrelin.messenger.utils

import com.zalrelin.messenger.R

object NeutralTenColor: RefTagHandler(
    R.color.neutral_10
)
