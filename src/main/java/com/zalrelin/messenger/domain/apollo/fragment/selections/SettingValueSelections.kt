/*
 * Describes, as Apollo compiled selections, what a setting-value fragment reads: the common
 * __typename, key and subkey, plus one inline fragment per concrete setting type. The private
 * lists are the bodies of those inline fragments and of their nested items, and __root joins them.
 * The Apollo runtime applies only the fragment whose type condition matches the __typename in the
 * response. The private lists come before __root because object properties initialize in
 * declaration order and __root reads them.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SelectableItemValue
import com.zalrelin.messenger.domain.apollo.type.TypedStringListItemType
import com.zalrelin.messenger.domain.apollo.type.TypedStringListSettingItem

object SettingValueSelections {
  private val __onBooleanSettingValue: List<CompiledSelection> = listOf(
    CompiledField.Builder("set", GraphQLBoolean.type.notNull())
      .build()
    )

  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("text", GraphQLString.type).build()
    )

  private val __onSelectableSettingValue: List<CompiledSelection> = listOf(
    CompiledField.Builder("items", SelectableItemValue.type.notNull().list()).selections(__items).build()
    )

  private val __onStringListSettingValue: List<CompiledSelection> = listOf(
    CompiledField.Builder("list", GraphQLString.type.notNull().list()).build()
    )

  /**
   * Aliased to textValue because BooleanSettingValue also selects set, as a Boolean. GraphQL does
   * not let one response key hold a Boolean in one branch and a String in another.
   */
  private val __onTextSettingValue: List<CompiledSelection> = listOf(
    CompiledField.Builder("set", GraphQLString.type.notNull()).alias("textValue").build()
    )

  /**
   * Named __items1 because __items already holds the items sub-selection for
   * SelectableSettingValue. Both branches ask for a field called items, but with different element
   * types and fields.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("type", TypedStringListItemType.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
    )

  private val __onTypedStringListSettingValue: List<CompiledSelection> = listOf(
    CompiledField.Builder("items", TypedStringListSettingItem.type.notNull().list()).selections(__items1).build()
    )

  /**
   * subkey is the only nullable common field. In both list branches, notNull() comes before
   * list(), so each list may be null but its elements may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("subkey", GraphQLString.type).build(),
    CompiledFragment.Builder("BooleanSettingValue", listOf("BooleanSettingValue")).selections(__onBooleanSettingValue).build(),
    CompiledFragment.Builder("SelectableSettingValue", listOf("SelectableSettingValue")).selections(__onSelectableSettingValue).build(),
    CompiledFragment.Builder("StringListSettingValue", listOf("StringListSettingValue")).selections(__onStringListSettingValue).build(),
    CompiledFragment.Builder("TextSettingValue", listOf("TextSettingValue")).selections(__onTextSettingValue).build(),
    CompiledFragment.Builder("TypedStringListSettingValue", listOf("TypedStringListSettingValue")).selections(__onTypedStringListSettingValue).build()
    )
}
