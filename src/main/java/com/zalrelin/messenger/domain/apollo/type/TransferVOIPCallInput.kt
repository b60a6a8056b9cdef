package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Describes the inputs to the transferVOIPCall mutation.
 * 
 * Properties:
 *   - [callSid]: the call sid to transfer.
 *   - [callUUID]: the call uuid to transfer.
 *   - [lookupKey]: the kind of key used to look up the call.
 *   - [toEntityID]: the entity to transfer the call to.
 *   - [toPhoneNumber]: the phone number to transfer the call to.
 *   - [toPhoneNumberOrExtension]: The phone number or extension to transfer the call to.
 *   - [warmTransfer]: whether the transfer is a warm transfer.
 */
data class TransferVOIPCallInput(
  val callSid: Optional<String?> = Optional.Absent,
  val callUUID: Optional<String?> = Optional.Absent,
  val lookupKey: Optional<VoipCallLookupKey?> = Optional.Absent,
  val toEntityID: Optional<String?> = Optional.Absent,
  val toPhoneNumber: Optional<String?> = Optional.Absent,
  val toPhoneNumberOrExtension: Optional<String?> = Optional.Absent,
  val warmTransfer: Boolean,
)
