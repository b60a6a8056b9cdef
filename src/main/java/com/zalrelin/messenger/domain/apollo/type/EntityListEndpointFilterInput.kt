/*
 * Filter input that pairs a list of endpoint states with a match mode.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListEndpointFilterInput(
  val endpointStates: List<EntityListEndpointFilterEndpointState>,
  val match: FilterListMatch,
)
