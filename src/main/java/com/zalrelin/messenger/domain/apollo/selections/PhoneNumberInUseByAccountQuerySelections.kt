/*
 * Describes the compiled shape of a query that returns a single nullable Boolean field with no
 * sub-selections. Its phoneNumber argument is taken from the operation variable of the same name.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean

public object PhoneNumberInUseByAccountQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("phoneNumberInUseByAccount", GraphQLBoolean.type).arguments(listOf(
          CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build()
        )
      ).build()
  )
}
