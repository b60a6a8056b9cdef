package com.zalrelin.messenger.billing.models

/**
 * A billing FAQ as the plan lists show it: the question and its answer, already parsed from HTML
 * and coloured. The question doubles as the entry's id, so the lists can key their rows by it.
 */
data class FaqItem(
    val question: String,
    val answer: CharSequence,
) {
    val id: String
        get() = question
}
