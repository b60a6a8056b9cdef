/*
 * Holds one settings fragment result for the Apollo GraphQL client: shared fields sit on Setting,
 * and each type-specific part is a nullable nested class wrapping a value that carries a
 * SettingValue.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The five on… members are nullable, so callers must null-check each one before reading a
 * type-specific value.
 */
data class Setting(
  val __typename: String,
  val key: String,
  val subkey: String?,
  val description: String?,
  val title: String,
  val onSelectSetting: OnSelectSetting?,
  val onBooleanSetting: OnBooleanSetting?,
  val onStringListSetting: OnStringListSetting?,
  val onTextSetting: OnTextSetting?,
  val onTypedStringListSetting: OnTypedStringListSetting?
) : Fragment.Data {
  /**
   * options is nullable, so a missing list differs from an empty one.
   */
  data class OnSelectSetting(
    val options: List<Option>?,
    val allowsMultipleSelection: Boolean,
    val value: Value
  )

  data class Option(
    val __typename: String,
    val allowFreeText: Boolean,
    val id: String,
    val label: String
  )

  data class Value(
    val __typename: String,
    val settingValue: SettingValue
  )

  data class OnBooleanSetting(
    val value: Value1
  )

  data class Value1(
    val __typename: String,
    val settingValue: SettingValue
  )

  data class OnStringListSetting(
    val value: Value2
  )

  data class Value2(
    val __typename: String,
    val settingValue: SettingValue
  )

  data class OnTextSetting(
    val value: Value3
  )

  data class Value3(
    val __typename: String,
    val settingValue: SettingValue
  )

  data class OnTypedStringListSetting(
    val value: Value4
  )

  /**
   * Value4 has the same fields as Value through Value3, but data class equality still treats them
   * as unequal types.
   */
  data class Value4(
    val __typename: String,
    val settingValue: SettingValue
  )
}
