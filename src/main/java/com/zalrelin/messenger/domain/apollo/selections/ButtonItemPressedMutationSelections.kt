/*
 * Selection tree for the buttonItemPressed mutation. It sends the input variable and reads back an
 * error code and message, a success flag, the completed actions and the thread item. Shared
 * fragments supply the inner fields of actions and item. The __typename beside each fragment lets
 * the runtime match its type condition. Nested lists sit above __root since object properties
 * initialize in textual order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.CompletedActionsSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadItemSelections
import com.zalrelin.messenger.domain.apollo.type.ButtonItemPressedErrorCode
import com.zalrelin.messenger.domain.apollo.type.ButtonItemPressedPayload
import com.zalrelin.messenger.domain.apollo.type.CompletedAction
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadItem

object ButtonItemPressedMutationSelections {
   /**
    * The CompletedAction fragment applies when __typename is one of the nine listed action types.
    * An action of any other type yields only __typename.
    */
   private val __completedActions: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CompletedAction", listOf(
         "CompletedActionSendMessage",
         "CompletedActionApplyTags",
         "CompletedActionApplyThreadTags",
         "CompletedActionAssignConversation",
         "CompletedActionArchiveConversation",
         "CompletedActionRemoveTags",
         "CompletedActionRemoveThreadTags",
         "CompletedActionApplyEntityTags",
         "CompletedActionRemoveEntityTags"
      )).selections(CompletedActionsSelections.__root).build()
   )

   private val __item: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ThreadItem", listOf(
         "ThreadItem"
      )).selections(ThreadItemSelections.__root).build()
   )

   /**
    * completedActions is [CompletedAction]!: the list is always present, but its entries may be
    * null. errorCode, errorMessage and item are nullable.
    */
   private val __buttonItemPressed: List<CompiledSelection> = listOf(
      CompiledField.Builder("errorCode", ButtonItemPressedErrorCode.type).build(),
      CompiledField.Builder("errorMessage", GraphQLString.type).build(),
      CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("completedActions",
         CompletedAction.type.list().notNull()
      ).selections(__completedActions).build(),
      CompiledField.Builder("item", ThreadItem.type).selections(__item).build()
   )

   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("buttonItemPressed",
         ButtonItemPressedPayload.type.notNull()
      ).arguments(listOf(
         CompiledArgument.Builder("input", CompiledVariable("input")).build()
      )).selections(__buttonItemPressed).build()
   )
}
