/*
 * Builds the suggestion list for a typed query. It can show a loading row, a row offering the
 * typed text itself, a no-results row, and each suggestion group as an optional header followed by
 * one person row per destination. Whether the typed-text row appears depends on createThreadMethod
 * and on whether the query looks like an email or a phone number. Taps are passed to the Callback
 * with the query and the destination.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import android.content.Context
import android.telephony.PhoneNumberUtils

import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.toSpannableFromHtml

import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.ContentBindingModel_ as LoadingModel
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2
import app.ui.models.TextItem_ as TextHolder

import customquery.CustomQueryModel_ as CustomQueryModel

internal class Controller(
        private val context: Context,
        private val createThreadMethod: CreateThreadMethod,
        private val callBack: Callback,
) : AsyncEpoxyController() {
    interface Callback {
        fun onDestinationSelected(
                query: String,
                destination: DestinationSuggestionsQuery.Destination
        )

        fun onProfileClicked(
                tokenForEntityProfile: String,
                destination: DestinationSuggestionsQuery.Destination
        )

        fun onCustomQuerySelected(query: String, queryText: String)
    }

    /**
     * Starts with an empty query and not loading; assigning a new response does not request a
     * rebuild by itself.
     */
    var destinationSuggestionsResponse: ViewModel.DestinationSuggestionsResponse =
        ViewModel.DestinationSuggestionsResponse("", false)

    override fun buildModels() {
        destinationSuggestionsResponse?.let { destinationSuggestionsResponse ->
            if (destinationSuggestionsResponse.isLoading()) {
                add(LoadingModel().apply {
                    id("loading")
                })
            }

            val data = destinationSuggestionsResponse.getData()
            // Null data gives an empty list, so the custom row and the no-results checks still
            // run.
            val destinationSuggestions = data?.destinationSuggestions ?: emptyList()
            val query = destinationSuggestionsResponse.getQuery()

            // Compares the query with every endpoint display value as phone numbers, so a query of
            // 555 1234 matches a listed 5551234. A match suppresses the phone row, so a listed
            // number is not offered a second time.
            val queryMatchesAnyDestination = destinationSuggestions.asSequence()
                .flatMap { it.destinations.asSequence() }
                .any { destination ->
                    PhoneNumberUtils.compare(query, destination.destinationEndpoint.endpoint.displayValue)
                }

            // Set only from the email check.
            val queryIsEmailOrPhone = ContactUtils.isValidEmail(query)
            val queryIsPhone = ContactUtils.looksLikePhoneNumber(query) && !queryMatchesAnyDestination
            // With SMS, a query 5551234 that looks like a phone number and matches no listed
            // destination shows the row. EMAIL needs a valid email, NOTE accepts either, and any
            // other method shows nothing.
            val showCustomQuery = when(createThreadMethod) {
                CreateThreadMethod.EMAIL -> queryIsEmailOrPhone
                CreateThreadMethod.FAX,
                CreateThreadMethod.SMS,
                CreateThreadMethod.SECURE -> queryIsPhone
                CreateThreadMethod.NOTE -> queryIsPhone || queryIsEmailOrPhone
                else -> false
            }

            if (showCustomQuery) {
                add(CustomQueryModel().apply {
                    id("custom_query_")
                    queryText(query)
                    // The raw query is passed both as the query and as its display text.
                    onClick { _, _, _, _ ->
                        callBack.onCustomQuerySelected(query, query)
                    }
                })
            }

            // No-results appears only when loading has finished, the query is non-empty and the
            // typed-text row is not already shown.
            if (destinationSuggestions.isEmpty() && !destinationSuggestionsResponse.isLoading() && query.isNotEmpty() && !showCustomQuery) {
                add(TextHolder().apply {
                    id("no_results")
                    text(context.getString(R.string.no_results))
                })
            }

            // A group with a null title adds no header, so its rows follow straight after the
            // previous group's rows.
            destinationSuggestions.forEach { destinationSuggestion ->
                destinationSuggestion.title?.let { title ->
                    add(HeaderHolder().apply {
                        id(title)
                        label(title)
                    })
                }

                destinationSuggestion.destinations.forEach { destination ->
                    add(PersonWithSubtitleModel2().apply {
                        id(destination.hashCode().toLong())
                        name(toSpannableFromHtml(destination.titleMarkup))
                        // The subtitle markup, converted to plain text, becomes the view's
                        // transition name.
                        transitionName(toSpannableFromHtml(destination.subtitleMarkup).toString())
                        avatar(destination.avatar.avatar.toAvatar().avatar())
                        // The info tap is set only when the destination has a profile token.
                        destination.tokenForEntityProfile?.let { tokenForEntityProfile ->
                            onTapInfo { _, _, _, _ -> callBack.onProfileClicked(tokenForEntityProfile, destination) }
                        }

                        // Passes the query as it was when this build ran, together with the tapped
                        // destination.
                        onTap { _, _, _, _ -> callBack.onDestinationSelected(query, destination) }
                    })
                }
            }
        }
    }
}
