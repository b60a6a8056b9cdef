/*
 * Forwards any error to the helper's onError and does not pass the throwable on.
 */
package com.zalrelin.messenger.composer

internal class ErrorHandler internal constructor(private val helper: MentionSuggestionsHelper) :
    Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        helper.onError()
    }
}
