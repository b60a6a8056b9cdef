/*
 * Extensions that read caller and provisioned-number values from a call invite's custom
 * parameters, giving an empty string when a key is absent.
 */
@file:JvmName("VoiceCallKt")

package com.zalrelin.messenger.communication.network.responses

import com.twilio.voice.CallInvite

fun CallInvite.callerEntityId() = customParameters["CallerEntityId"] ?: ""
fun CallInvite.provisionedNumber() = customParameters["ProvisionedNumber"] ?: ""
fun CallInvite.provisionedNumberDisplayName() = customParameters["ProvisionedNumberDisplayName"] ?: ""
