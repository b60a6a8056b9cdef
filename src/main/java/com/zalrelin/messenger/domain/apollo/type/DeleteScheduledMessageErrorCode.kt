package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error codes for deleting a scheduled message, each mapped to the exact string the server sends.
 */
enum class DeleteScheduledMessageErrorCode(
  val rawValue: String
) {
  DELETE_SCHEDULED_MESSAGE_ERROR("DELETE_SCHEDULED_MESSAGE_ERROR"),
  /**
   * Used for catching any unknown enum value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The EnumType for DeleteScheduledMessageErrorCode
     */
    val type: EnumType = EnumType("DeleteScheduledMessageErrorCode", listOf("DELETE_SCHEDULED_MESSAGE_ERROR"))

  /**
     * Creates an instance of DeleteScheduledMessageErrorCode from a rawValue, or fallback to [UNKNOWN__] if the rawValue is unknown.
     */
    fun safeValueOf(rawValue: String): DeleteScheduledMessageErrorCode = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * @return all the enum values except [UNKNOWN__].
     */
    fun knownValues(): Array<DeleteScheduledMessageErrorCode> = arrayOf(
          DELETE_SCHEDULED_MESSAGE_ERROR
    )
  }
}
