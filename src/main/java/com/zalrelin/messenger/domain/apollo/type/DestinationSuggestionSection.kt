/*
 * Empty holder whose companion exposes one Apollo ObjectType, named DestinationSuggestionSection,
 * built at class initialisation.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class DestinationSuggestionSection {
    companion object {
        val type: ObjectType = ObjectType.Builder("DestinationSuggestionSection").build()
    }
}
