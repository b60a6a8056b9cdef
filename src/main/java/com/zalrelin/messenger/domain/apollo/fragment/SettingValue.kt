/*
 * Models one setting entry read through an Apollo GraphQL fragment, identified by key and an
 * optional subkey. Each of its five nullable on-fields holds the payload for one value shape, so
 * readers must null-check them before use.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.TypedStringListItemType

data class SettingValue(
  val __typename: String,
  val key: String,
  val subkey: String?,
  val onBooleanSettingValue: OnBooleanSettingValue?,
  val onSelectableSettingValue: OnSelectableSettingValue?,
  val onStringListSettingValue: OnStringListSettingValue?,
  val onTextSettingValue: OnTextSettingValue?,
  val onTypedStringListSettingValue: OnTypedStringListSettingValue?,
) : Fragment.Data {
  data class OnBooleanSettingValue(
    val set: Boolean,
  )

  data class Item(
    val __typename: String,
    val id: String,
    val text: String?,
  )

  data class OnSelectableSettingValue(
    val items: List<Item>?,
  )

  data class OnStringListSettingValue(
    val list: List<String>?,
  )

  data class OnTextSettingValue(
    val textValue: String,
  )

  /**
   * Unlike Item, each entry here always has a display string, a raw value and a
   * TypedStringListItemType tag.
   */
  data class Item1(
    val displayValue: String,
    val type: TypedStringListItemType,
    val value: String,
  )

  data class OnTypedStringListSettingValue(
    val items: List<Item1>?,
  )
}
