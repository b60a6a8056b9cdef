/*
 * Holds the text, image URL and optional photo style for an invite confirmation screen, as read
 * from a GraphQL fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteConfirmationScreenPhotoStyle

data class ConfirmationScreen(
  val body: String,
  val buttonText: String,
  val imageURL: String,
  val photoStyle: AssociateInviteConfirmationScreenPhotoStyle?,
  val title: String,
) : Fragment.Data
