/*
 * Describes the compiled response shape of the setting mutation. The root modifySetting field
 * takes the input variable and yields a non-null payload. The payload's optional setting object is
 * read through the setting list, and the outcome through errorCode, errorMessage and success.
 * Kotlin initializes object properties in declaration order, so setting must come before
 * modifySetting and modifySetting before __root, or the later list would capture null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.SettingSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ModifySettingErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifySettingPayload
import com.zalrelin.messenger.domain.apollo.type.Setting

public object ModifySettingMutationSelections {
  /**
   * __typename lets the Setting fragment be matched: its selections apply only when the runtime
   * type is one of the five listed types. key and title are non-null, while subkey and description
   * may be null.
   */
  private val setting: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Setting",
          listOf("SelectSetting", "BooleanSetting", "StringListSetting", "TextSetting",
              "TypedStringListSetting"))
          .selections(SettingSelections.__root).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("subkey", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build()
  )

  /**
   * setting uses the nullable Setting type, so the payload may lack it even when success is
   * present.
   */
  private val modifySetting: List<CompiledSelection> = listOf(
    CompiledField.Builder("setting", Setting.type).selections(setting).build(),
    CompiledField.Builder("errorCode", ModifySettingErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("modifySetting", ModifySettingPayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )
      ).selections(modifySetting)
      .build()
  )
}
