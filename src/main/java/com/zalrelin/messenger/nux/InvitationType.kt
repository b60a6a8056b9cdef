/*
 * Lists three invitation kinds; ordinal and values() follow the order declared below.
 */
package com.zalrelin.messenger.nux

enum class InvitationType {
  INVITED_AS_PATIENT,
  INVITED_AS_PROVIDER,
  INVITED_CHOOSE_ACCOUNT_TYPE,
}
