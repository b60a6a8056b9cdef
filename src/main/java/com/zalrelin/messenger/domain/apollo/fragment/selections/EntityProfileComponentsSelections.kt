/*
 * Lists the fields read by the EntityProfileComponents fragment: profile text and name, an
 * optional sized image, image identifiers, an optional address, tags and practice offerings.
 * Scalar fields need no sub-selection, while the object fields image and location carry their own
 * lists, and offerings hand off to the PracticeOffering fragment. The nullability written into
 * each type chain states whether a value may be absent, so adding or removing a notNull() call
 * changes what counts as valid data.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Address
import com.zalrelin.messenger.domain.apollo.type.GraphQLFloat
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Image
import com.zalrelin.messenger.domain.apollo.type.Markdown
import com.zalrelin.messenger.domain.apollo.type.PracticeOffering

object EntityProfileComponentsSelections {
  /**
   * The image itself is nullable at the root, but when one is present its height, width and url
   * are all declared non-null.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("height", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("width", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * Only id, name, country, first address line, zip and the Markdown display value are non-null;
   * city, second line, state and both coordinates may be null, as for an address with no state or
   * no geocode.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressCity", GraphQLString.type).build(),
    CompiledField.Builder("addressCountry", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressLine1", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressLine2", GraphQLString.type).build(),
    CompiledField.Builder("addressState", GraphQLString.type).build(),
    CompiledField.Builder("addressZip", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("latitude", GraphQLFloat.type).build(),
    CompiledField.Builder("longitude", GraphQLFloat.type).build(),
    CompiledField.Builder("displayValueMarkdown", Markdown.type.notNull()).build()
  )

  private val __offerings: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PracticeOffering", listOf("PracticeOffering")).selections(PracticeOfferingSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("aboutUsMarkdown", Markdown.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("entityID", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("image", Image.type).selections(__image).build(),
    CompiledField.Builder("imageMediaID", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("imageURL", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("location", Address.type).selections(__location).build(),
    CompiledField.Builder("tags", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("offerings", PracticeOffering.type.notNull().list().notNull()).selections(__offerings).build()
  )
}
