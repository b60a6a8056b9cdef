/*
 * Holds filter data: optional entity IDs, filter string and structured filter whose expressions
 * pair a __typename with an EntityListFilterExpression.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class EntityListFilter(
  val entityIDs: List<String>?,
  val spqlQueryFilter: String?,
  val structuredFilter: StructuredFilter?,
) : Fragment.Data {
  data class StructuredFilter(
    val expressions: List<Expression>,
  )

  data class Expression(
    val __typename: String,
    val entityListFilterExpression: EntityListFilterExpression,
  )
}
