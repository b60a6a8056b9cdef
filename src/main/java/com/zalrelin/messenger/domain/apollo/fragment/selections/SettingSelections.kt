/*
 * Describes the fields read for a setting, which comes in five kinds: select, boolean, string
 * list, text and typed string list. __root selects __typename, one inline fragment per kind and
 * four fields common to every kind, and the runtime applies only the fragment whose type matches
 * __typename. Each kind selects a value field, and each value nests its own copy of a SettingValue
 * fragment that defers to SettingValueSelections.__root. Select settings also read their options
 * and whether several may be chosen.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SelectableItem
import com.zalrelin.messenger.domain.apollo.type.SettingValue

/**
 * Properties initialize in declaration order, so each list has to be declared above the list that
 * nests it.
 */
object SettingSelections {
    /**
     * Fields of each SelectableItem option; id is typed as a GraphQL String rather than an ID, and
     * allowFreeText and label are non-null.
     */
    private val __options = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowFreeText",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "label",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The SettingValue fragment lists five possibleTypes, so it applies when __typename is any of
     * BooleanSettingValue, SelectableSettingValue, StringListSettingValue, TextSettingValue or
     * TypedStringListSettingValue; a value of any other type carries only __typename.
     */
    private val __value = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SettingValue",
            possibleTypes = listOf("BooleanSettingValue", "SelectableSettingValue", "StringListSettingValue", "TextSettingValue", "TypedStringListSettingValue")
        ).selections(SettingValueSelections.__root).build()
    )

    /**
     * options is a nullable list of non-null items, so a select setting may have no options list
     * at all but never a null entry in one; value is required.
     */
    private val __onSelectSetting = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "options",
            type = SelectableItem.type.notNull().list()
        ).selections(__options).build(),
        CompiledField.Builder(
            name = "allowsMultipleSelection",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = SettingValue.type.notNull()
        ).selections(__value).build()
    )

    /**
     * Identical to __value but owned by __onBooleanSetting; to keep every kind reading the same
     * value fields, all five value lists have to be changed alike.
     */
    private val __value1 = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SettingValue",
            possibleTypes = listOf("BooleanSettingValue", "SelectableSettingValue", "StringListSettingValue", "TextSettingValue", "TypedStringListSettingValue")
        ).selections(SettingValueSelections.__root).build()
    )

    /**
     * A boolean setting contributes only its value, read through __value1.
     */
    private val __onBooleanSetting = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "value",
            type = SettingValue.type.notNull()
        ).selections(__value1).build()
    )

    /**
     * Identical to __value, owned by __onStringListSetting.
     */
    private val __value2 = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SettingValue",
            possibleTypes = listOf("BooleanSettingValue", "SelectableSettingValue", "StringListSettingValue", "TextSettingValue", "TypedStringListSettingValue")
        ).selections(SettingValueSelections.__root).build()
    )

    /**
     * A string list setting contributes only its value, read through __value2.
     */
    private val __onStringListSetting = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "value",
            type = SettingValue.type.notNull()
        ).selections(__value2).build()
    )

    /**
     * Identical to __value, owned by __onTextSetting.
     */
    private val __value3 = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SettingValue",
            possibleTypes = listOf("BooleanSettingValue", "SelectableSettingValue", "StringListSettingValue", "TextSettingValue", "TypedStringListSettingValue")
        ).selections(SettingValueSelections.__root).build()
    )

    /**
     * A text setting contributes only its value, read through __value3.
     */
    private val __onTextSetting = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "value",
            type = SettingValue.type.notNull()
        ).selections(__value3).build()
    )

    /**
     * Identical to __value, owned by __onTypedStringListSetting.
     */
    private val __value4 = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SettingValue",
            possibleTypes = listOf("BooleanSettingValue", "SelectableSettingValue", "StringListSettingValue", "TextSettingValue", "TypedStringListSettingValue")
        ).selections(SettingValueSelections.__root).build()
    )

    /**
     * A typed string list setting contributes only its value, read through __value4.
     */
    private val __onTypedStringListSetting = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "value",
            type = SettingValue.type.notNull()
        ).selections(__value4).build()
    )

    /**
     * The common fields follow the fragments: key and title are non-null while subkey and
     * description may be null; for example a TextSetting response yields __typename, value through
     * __onTextSetting, then key, subkey, description and title.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SelectSetting",
            possibleTypes = listOf("SelectSetting")
        ).selections(__onSelectSetting).build(),
        CompiledFragment.Builder(
            typeCondition = "BooleanSetting",
            possibleTypes = listOf("BooleanSetting")
        ).selections(__onBooleanSetting).build(),
        CompiledFragment.Builder(
            typeCondition = "StringListSetting",
            possibleTypes = listOf("StringListSetting")
        ).selections(__onStringListSetting).build(),
        CompiledFragment.Builder(
            typeCondition = "TextSetting",
            possibleTypes = listOf("TextSetting")
        ).selections(__onTextSetting).build(),
        CompiledFragment.Builder(
            typeCondition = "TypedStringListSetting",
            possibleTypes = listOf("TypedStringListSetting")
        ).selections(__onTypedStringListSetting).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "subkey",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )
}
