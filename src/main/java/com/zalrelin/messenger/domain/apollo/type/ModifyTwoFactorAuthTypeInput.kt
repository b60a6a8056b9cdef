/*
 * Input that needs a verification token, while twoFactorAuthType defaults to Absent and is then
 * omitted.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

public data class ModifyTwoFactorAuthTypeInput(
  public val twoFactorAuthType: Optional<TwoFactorAuthType?> = Optional.Absent,
  public val twoFactorVerificationToken: String,
)
