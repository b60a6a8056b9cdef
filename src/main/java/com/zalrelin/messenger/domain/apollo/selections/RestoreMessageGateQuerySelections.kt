/*
 * Selects the texts needed to confirm restoring a redacted message. It looks up a node by the
 * messageId variable, narrows it to ThreadItem, then narrows that item's data to RedactedMessage
 * to read the confirmation strings and an optional feature gate. Because there are two fragment
 * levels, a node that is not a ThreadItem keeps only __typename and id, and data of another type
 * keeps only its __typename. Lists are declared innermost first, since object properties
 * initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.FeatureGate
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.Node
import com.zalrelin.messenger.domain.apollo.type.ThreadItemData

/**
 * Selections of the RestoreMessageGateQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object RestoreMessageGateQuerySelections {
  /**
   * Only message and buttonTitle are non-null. title, messageMarkup and buttonURL may be absent,
   * so readers must allow for null on those three.
   */
  private val __allowRestoreFeatureGate: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("messageMarkup", Markup.type).build(),
    CompiledField.Builder("message", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("buttonTitle", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("buttonURL", GraphQLString.type).build()
  )

  /**
   * All three confirmation strings are nullable, and so is allowRestoreFeatureGate, so a redacted
   * message can carry none of them.
   */
  private val __onRedactedMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder("restoreConfirmationTitle", GraphQLString.type).build(),
    CompiledField.Builder("restoreConfirmationMessage", GraphQLString.type).build(),
    CompiledField.Builder("restoreConfirmationButtonTitle", GraphQLString.type).build(),
    CompiledField.Builder("allowRestoreFeatureGate", FeatureGate.type)
      .selections(__allowRestoreFeatureGate)
      .build()
  )

  /**
   * __typename on data decides whether the RedactedMessage fragment applies. For any other data
   * type, this list yields only the type name.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("RedactedMessage", listOf("RedactedMessage")).selections(__onRedactedMessage).build()
  )

  /**
   * data is declared non-null on every ThreadItem, even though its contents depend on its type.
   */
  private val __onThreadItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("data", ThreadItemData.type.notNull())
      .selections(__data)
      .build()
  )

  /**
   * __typename and id are read for any node type, while the ThreadItem fragment adds data only
   * when the type name is ThreadItem.
   */
  private val __restoreMessageGate: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledFragment.Builder("ThreadItem", listOf("ThreadItem")).selections(__onThreadItem).build()
  )

  /**
   * The field is node, but the response key is the alias restoreMessageGate. Its id argument comes
   * from a variable named messageId, not id, so callers must supply messageId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", Node.type.notNull())
      .alias("restoreMessageGate")
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("messageId")).build()))
      .selections(__restoreMessageGate)
      .build()
  )
}
