/*
 * Declares the fields a redacted-message fragment selects, as one flat list of scalar and enum
 * fields with no nested objects or fragments.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle

object RedactedMessageSelections {
  /**
   * Because textMarkup is aliased, the response carries it under the key redactedTextMarkup. Only
   * restoreButtonTitle may be null; every other field is marked non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("textMarkup", Markup.type.notNull()).alias("redactedTextMarkup").build(),
    CompiledField.Builder("allowShowRestore", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("restoreButtonTitle", GraphQLString.type).build(),
    CompiledField.Builder("messageDirection", MessageDirection.type.notNull()).build(),
    CompiledField.Builder("messageStyle", MessageStyle.type.notNull()).build(),
    CompiledField.Builder("isVoiceCallOrVoicemail", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("sequenceNumber", GraphQLInt.type.notNull()).build()
  )
}
