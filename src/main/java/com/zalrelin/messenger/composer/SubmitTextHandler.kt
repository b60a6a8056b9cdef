/*
 * Sends submitted text through the fragment's cloneMessage, along with the current thread and the
 * session account ID read at call time.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.Session

/**
 * Forwards submitted text to the fragment.
 */
internal class SubmitTextHandler internal constructor(private val owner: ComposerHelperProvider) :
    Function1<String, Unit> {
    override operator fun invoke(text: String) {
        owner.fragment.cloneMessage(
            owner.fragment.threadId,
            Session.getAccountId(),
            text
        )
    }
}
