/*
 * Builds a mention suggestions helper for the compose fragment. It wires in handlers that submit
 * text, open the picker and refresh data. It then subscribes the helper to the view model's
 * suggestions and error streams, with the fragment as lifecycle owner.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import com.zalrelin.messenger.utils.EventObserver

internal class ComposerHelperProvider(val fragment: ComposeFragment) :
    Function0<MentionSuggestionsHelper> {
    override operator fun invoke(): MentionSuggestionsHelper {
        // requireContext throws when the fragment is not attached, so invoke must run while it is.
        val context: Context = fragment.requireContext()

        val helper: MentionSuggestionsHelper = MentionSuggestionsHelper(
            context,
            SubmitTextHandler(this),
            PickerRequestHandler(this),
            RefreshHandler(this)
        )

        // Notify the helper when suggestions get updated
        fragment.composerViewModel.suggestions
            .observe(fragment, MentionsObserver(helper, this))

        // Notify the helper about errors
        fragment.composerViewModel.error
            .observe(
                fragment,
                EventObserver(ErrorHandler(helper))
            )
        // Each call registers a new pair of observers before returning its helper.
        return helper
    }
}
