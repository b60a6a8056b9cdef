/*
 * Renders one participant row for preview, with placeholder text, an avatar drawn from a resource,
 * empty id and endpoint, and callbacks that do nothing.
 */
package com.zalrelin.messenger.conversation.detail.participants

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.ImageRequest

internal object ManageParticipantsPreviewLambda : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ParticipantListItem(
      participant =
        ParticipantItem(
          "",
          "",
          ImageRequest.Companion.fromResource(R.drawable.avatar_sms),
          "Title",
          "Subtitle",
          "Display Value Display ValueDisplay Value",
        ),
      onViewParticipant = {},
      onRemoveParticipant = {},
    )
  }
}
