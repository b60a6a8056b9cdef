/*
 * Holds a managed custom field's id, name and GraphQL type name.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ManagedCustomField(
  val id: String,
  val name: String,
  val __typename: String,
) : Fragment.Data
