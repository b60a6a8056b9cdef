/*
 * Selection tree for a query with three root fields. node for the messageId variable is returned
 * as lastCachedMessage. thread for the threadId variable is fetched twice, under the aliases
 * before and thread, with different sub-selections. The aliases keep the two thread results apart
 * in the response. The private lists precede __root because object properties initialize top to
 * bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadItemSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.threadBeforeSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Node
import com.zalrelin.messenger.domain.apollo.type.Thread

object CachedMessagesQuerySelections {
   private val __onThreadItem: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ThreadItem", listOf(
         "ThreadItem"
      )).selections(ThreadItemSelections.__root).build()
   )

   /**
    * Any Node returns __typename and id. Thread-item fields are added only when __typename is
    * ThreadItem, through an inline ThreadItem condition that in turn applies the shared ThreadItem
    * fragment.
    */
   private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledFragment.Builder("ThreadItem", listOf(
         "ThreadItem"
      )).selections(__onThreadItem).build()
   )

   /**
    * Fields for the before alias come from the threadBeforeSelections fragment, plus id outside
    * it.
    */
   private val __thread: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Thread", listOf(
         "Thread"
      )).selections(threadBeforeSelections.__root).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
   )

   /**
    * The second selection on the same thread reads only isSecure, id and __typename.
    */
   private val __thread1: List<CompiledSelection> = listOf(
      CompiledField.Builder("isSecure", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
   )

   /**
    * Both thread fields share the name and the id argument, so they refer to the same server
    * object; only the alias and the selected fields differ.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("node",
         Node.type.notNull()
      ).alias("lastCachedMessage").arguments(listOf(
         CompiledArgument.Builder("id", CompiledVariable("messageId")).build()
      )).selections(__node).build(),
      CompiledField.Builder("thread",
         Thread.type.notNull()
      ).alias("before").arguments(listOf(
         CompiledArgument.Builder("id", CompiledVariable("threadId")).build()
      )).selections(__thread).build(),
      CompiledField.Builder("thread",
         Thread.type.notNull()
      ).alias("thread").arguments(listOf(
         CompiledArgument.Builder("id", CompiledVariable("threadId")).build()
      )).selections(__thread1).build()
   )
}
