/*
 * Holds the transcription settings from a response: the permission states that may change the
 * mode, whether summarize-and-transcribe is allowed, and the current mode.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus

data class AiTranscriptionConfiguration(
  val allowModifyTranscriptionModes: List<PermissionStatus>,
  val allowTranscriptionModeSummarizeAndTranscribe: Boolean,
  val transcriptionMode: AITranscriptionMode,
) : Fragment.Data
