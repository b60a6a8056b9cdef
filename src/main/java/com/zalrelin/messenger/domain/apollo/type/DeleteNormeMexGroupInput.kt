/*
 * Input holding the one NormeMex group ID string for deletion.
 */
package com.zalrelin.messenger.domain.apollo.type

data class DeleteNormeMexGroupInput(
  val id: String
)
