/*
 * Routes suggestion-list events to the video-call screen. Choosing a suggested destination or a
 * custom query empties the input, adds the matching chip and clears the shown results. Clicking a
 * profile opens that entity's profile screen.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.utils.IntentFactory

class SuggestionListener(private val call: StartVideoCall) : Controller.Callback {

    override fun onDestinationSelected(query: String, destination: DestinationSuggestionsQuery.Destination) {
        call.binding.input.text?.clear()
        call.addDestinationChip(query, destination)
        call.resetQueryResult()
    }

    override fun onProfileClicked(tokenForEntityProfile: String, destination: DestinationSuggestionsQuery.Destination) {
        // Builds the profile intent from the token and the screen's context, then starts it from
        // the fragment.
        val intent = IntentFactory.tokenProfileIntent(call.context, tokenForEntityProfile)
        call.startActivity(intent)
    }

    override fun onCustomQuerySelected(
        query: String,
        destination: String
    ) {
        call.binding.input.text?.clear()
        call.addValueChip(query, destination)
        call.resetQueryResult()
    }
}
