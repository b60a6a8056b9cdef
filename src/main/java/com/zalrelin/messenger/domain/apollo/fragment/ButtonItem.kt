/*
 * Holds one button's ids, text, press permission and ButtonState, and none of these fields may be
 * null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ButtonState

data class ButtonItem(
  val allowPress: Boolean,
  val buttonID: String,
  val eventID: String,
  val id: String,
  val state: ButtonState,
  val text: String,
) : Fragment.Data
