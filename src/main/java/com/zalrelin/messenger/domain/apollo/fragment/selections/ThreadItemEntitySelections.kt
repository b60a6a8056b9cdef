/*
 * Describes the smaller set of Entity fields read for the actor of a thread item: names, titles, a
 * few flags, gender, birth date and avatar. It has fewer fields than ThreadEntityDetailSelections
 * and omits endpoints, tags, description, category, pronouns and duplicate contacts.
 * ThreadItemSelections spreads __root into each item's actor. The private lists must stay above
 * __root because Kotlin initializes object properties in order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.Date
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object ThreadItemEntitySelections {
  /**
   * day, month and year are non-null, but they sit inside a nullable dob, so this list is not
   * walked when the actor has no date.
   */
  private val __dob: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "day",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "month",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Avatar data is read only through the Avatar fragment, which applies when __typename equals
   * "Avatar"; the fields come from AvatarSelections.__root.
   */
  private val __avatarObject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Avatar",
      possibleTypes = listOf("Avatar")
    )
    .selections(AvatarSelections.__root)
    .build()
  )

  /**
   * Public selection for the actor entity. Among the text fields only displayName and initials are
   * non-null; firstName, middleInitial, lastName, groupName, note and both titles may be null, so
   * readers must handle their absence. id, gender, avatarObject and the boolean flags are
   * non-null. __typename is selected last so the cache can record the concrete type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "middleInitial",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "groupName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "shortTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "longTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "initials",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasAccount",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasProfile",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "allowEdit",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "saved",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "gender",
      type = Gender.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "dob",
      type = Date.type
    )
    .selections(__dob)
    .build(),
    CompiledField.Builder(
      name = "avatarObject",
      type = Avatar.type.notNull()
    )
    .selections(__avatarObject)
    .build(),
    CompiledField.Builder(
      name = "isGroup",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isPhone",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )
}
