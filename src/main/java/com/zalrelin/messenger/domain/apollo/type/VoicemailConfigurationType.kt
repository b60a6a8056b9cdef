/*
 * Kinds of voicemail setup, used as the type field of VoicemailConfigurationInput, with unlisted
 * strings mapped to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VoicemailConfigurationType(val rawValue: String) {
  DEFAULT("DEFAULT"),
  USER_MEDIA("USER_MEDIA"),
  TEXT_TO_SPEECH("TEXT_TO_SPEECH"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VoicemailConfigurationType",
        listOf( "DEFAULT", "USER_MEDIA", "TEXT_TO_SPEECH") )

    fun knownValues(): Array<VoicemailConfigurationType> = arrayOf(
        DEFAULT,
        USER_MEDIA,
        TEXT_TO_SPEECH)

    /**
     * Case-sensitive match on rawValue, so "USER_MEDIA" gives USER_MEDIA and "user_media" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

  }
}
