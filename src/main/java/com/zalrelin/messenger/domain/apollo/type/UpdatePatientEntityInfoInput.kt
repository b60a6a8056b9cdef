/*
 * Wraps an UpdatePatientEntityInfo as the single required entityInfo input value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class UpdatePatientEntityInfoInput(
  val entityInfo: UpdatePatientEntityInfo
)
