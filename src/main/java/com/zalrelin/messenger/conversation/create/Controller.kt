/*
 * Builds the list rows for the screen that picks who a new thread goes to, from the latest
 * suggestion response. buildModels reads destinationSuggestionsResponse, which other code
 * replaces, and emits in order a loading row, a row offering the typed text itself, a no-results
 * row, and for each suggestion group an optional header followed by its destinations. Whether the
 * typed-text row appears depends on the thread method given at construction. Every tap goes out
 * through the Callback, carrying the query that was current when the rows were built.
 */
package com.zalrelin.messenger.conversation.create

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.toSpannableFromHtml
import com.zalrelin.messenger.utils.isValidEmail
import com.zalrelin.messenger.utils.isValidPhoneNumber as isValidEndpoint
import customquery.CustomQueryModel_ as CustomQueryModel
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.ContentBindingModel_ as LoadingModel
import app.ui.models.PersonWithSubtitleModel_
import app.ui.models.TextItem_ as TextHolder

class Controller(private val context: Context,
                 private val createThreadMethod: CreateThreadMethod,
                 private val callBack: Callback
) : AsyncEpoxyController() {

    /**
     * Each method is invoked from a click lambda that buildModels attaches to a row.
     */
    interface Callback {

        fun onDestinationSelected(
            query: String,
            destination: DestinationSuggestionsQuery.Destination)

        fun onProfileClicked(
            query: String,
            destination: DestinationSuggestionsQuery.Destination)

        /**
         * The custom-query row passes the same typed query as both arguments.
         */
        fun onCustomQueryClicked(
            query: String,
            customQuery: String)

    }

    /**
     * Starts with an empty query and loading false, so a build from this value adds neither a
     * loading row nor a no-results row.
     */
    var destinationSuggestionsResponse = ViewModel.DestinationSuggestionsResponse("", false)

    override fun buildModels() {
        destinationSuggestionsResponse?.let { response ->
            if (response.loading) {
                LoadingModel().apply {
                    id("loading")
                    add(this)
                }
            }

            // Null data yields an empty list, so the later checks and the loop need no null
            // handling.
            val destinationSuggestions = response.data?.destinationSuggestions.orEmpty()
            val query = response.query
            // True when the query, compared as a phone number by PhoneNumberUtils.compare, matches
            // the display value of any suggested endpoint; the sequence stops at the first hit.
            val queryIsPartialMatchWithDestination = destinationSuggestions
                .asSequence()
                .flatMap { it.destinations.asSequence() }
                .any { PhoneNumberUtils.compare(query, it.destinationEndpoint.endpoint.displayValue) }
            val queryIsValidEmail = query.isValidEmail()
            // A valid endpoint that is already offered as a suggestion is not offered again as a
            // custom row; email queries get no such check.
            val queryIsValidPartialEndpoint = query.isValidEndpoint() && !queryIsPartialMatchWithDestination
            // Example: a query passing isValidEmail shows the custom row for SECURE, EMAIL and
            // NOTE but not for SMS or FAX; any other method shows none.
            val showCustomQuery = when (createThreadMethod) {
                CreateThreadMethod.SECURE -> queryIsValidPartialEndpoint || queryIsValidEmail
                CreateThreadMethod.SMS -> queryIsValidPartialEndpoint
                CreateThreadMethod.FAX -> queryIsValidPartialEndpoint
                CreateThreadMethod.EMAIL -> queryIsValidEmail
                CreateThreadMethod.NOTE -> queryIsValidPartialEndpoint || queryIsValidEmail
                else -> false
            }
            if (showCustomQuery) {
                CustomQueryModel()
                    .apply {
                        // A fixed id, since each build adds at most one custom-query row.
                        id("custom_query_")
                        queryText(query)
                        onClick { _, _, _, _ ->
                            callBack.onCustomQueryClicked(query, query)
                        }
                        add(this)
                    }
            }

            // Shown only when nothing else fills the list: no suggestions, not loading, something
            // typed, and no custom row.
            if (destinationSuggestions.isEmpty() && !response.loading && query.isNotEmpty() && !showCustomQuery) {
                TextHolder()
                    .apply {
                        id("no_results")
                        text(context.getString(R.string.no_results))
                        add(this)
                    }
            }

            // endpoints whose key is in this list are left out of the suggestions
            val selectedKeys = response.currentChipIds
            destinationSuggestions
                .forEach { destinationSuggestion ->
                    val destinations = destinationSuggestion.destinations

                    // Groups without a title get no header; the title doubles as the header's id.
                    destinationSuggestion.title?.let { title ->
                        HeaderHolder()
                            .id(title)
                            .label(title)
                            .let { add(it) }
                    }

                    // The key is computed by converting the endpoint with toEndpoint and calling
                    // calculateKey, and each remaining destination row uses its hashCode as its
                    // id.
                    destinations
                        .filter { !selectedKeys.contains(it.destinationEndpoint.endpoint.toEndpoint().calculateKey()) }
                        .forEach { destination ->
                        PersonWithSubtitleModel_()
                            .id(destination.hashCode())
                            .name(toSpannableFromHtml(destination.titleMarkup))
                            .subtitle(toSpannableFromHtml(destination.subtitleMarkup))
                            .avatar(destination.avatar.avatar.toAvatar().avatar())
                            .apply {
                                // The info tap is attached only when a profile token exists, and
                                // it passes that token in the place where the other callbacks pass
                                // the query.
                                destination
                                    .tokenForEntityProfile
                                    ?.let { tokenForEntityProfile ->
                                        this.onTapInfo { _, _, _, _ ->
                                            callBack.onProfileClicked(tokenForEntityProfile, destination)
                                        }
                                    }
                            }
                            .onTap { _, _, _, _ ->
                                callBack.onDestinationSelected(query, destination)
                            }
                            .let { add(it) }
                    }
                }
        }
    }
}
