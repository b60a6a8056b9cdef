/*
 * Carries the input for a message: text and internal are required, while every Optional field
 * defaults to Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out entirely, whereas Optional.Present(null) sends an explicit null,
 * because each wrapped type is nullable.
 */
data class MessageInput(
  val attachments: Optional<List<AttachmentInput>?> = Optional.Absent,
  val buttons: Optional<List<ButtonInput>?> = Optional.Absent,
  val destinations: Optional<List<EndpointInput>?> = Optional.Absent,
  val `internal`: Boolean,
  val templateVariables: Optional<List<TemplateVariable>?> = Optional.Absent,
  val text: String,
  val uuid: Optional<String?> = Optional.Absent
)
