/*
 * Lists the address fields read for a business address. Each part is a required string except
 * addressLine2, the only one that may be null. For an address with no second line, the other five
 * fields still come back as non-null strings.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object BusinessAddressSelections {
  /**
   * No entry has nested selections, so each one is read as a single leaf value.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addressCity",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "addressCountry",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "addressLine1",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "addressLine2",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "addressState",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "addressZip",
          type = CompiledNotNullType(GraphQLString.type)
        ).build()
    )
}
