/*
 * Pushes new mention suggestions into the helper as one flat list. It then has the fragment
 * refresh its mentions and tells the composer view that suggestions changed.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.Observer
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.data.model.mentions.MentionSuggestionGroup
import com.zalrelin.messenger.ui.widgets.ComposerTextView

internal class MentionsObserver(
    private val helper: MentionSuggestionsHelper,
    private val owner: ComposerHelperProvider,
) :
    Observer<List<MentionSuggestionGroup>?> {
    override fun onChanged(suggestions: List<MentionSuggestionGroup>?) {
        // A null list is ignored entirely, and a group with null items adds nothing. For example,
        // groups [a,b], null and [c] give [a,b,c].
        if (suggestions != null) {
            helper.setSuggestions(suggestions.flatMap { (it.items ?: emptyList()) })
            owner.fragment.refreshMentions()
            val composerText: ComposerTextView =
                owner.fragment.findCachedViewById(ViewIds.composerText) as ComposerTextView
            composerText.onSuggestionsUpdated()
        }
    }
}
