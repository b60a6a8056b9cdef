/*
 * Holds one AI summarization as read from a GraphQL fragment, with only error allowed to be null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.SummarizationError

data class AISummarization(
  val deleted: Boolean,
  val pendingCompletion: Boolean,
  val previewMarkup: String,
  val previewTrimmed: Boolean,
  val summarizationJobID: String,
  val error: SummarizationError?,
) : Fragment.Data
