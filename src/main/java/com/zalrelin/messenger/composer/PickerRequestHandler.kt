/*
 * Launches the saved messages screen for the fragment's current thread through
 * startActivityForResult with request code 400. The result comes back to the fragment under that
 * code.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.utils.IntentFactory

/**
 * Handles the picker action.
 */
internal class PickerRequestHandler internal constructor(private val owner: ComposerHelperProvider) :
    Function1<String?, Unit> {

    override operator fun invoke(pickerTerm: String?) {
        owner.fragment.startActivityForResult(
            IntentFactory.savedMessagesIntent(
                owner.fragment.context,
                owner.fragment.threadId
            ), 400
        )
    }
}
