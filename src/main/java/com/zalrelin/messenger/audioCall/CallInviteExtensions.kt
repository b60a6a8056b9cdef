/*
 * Reads caller and provisioned-number values from a Twilio call invite's custom parameters,
 * returning an empty string when a key is absent.
 */
package com.zalrelin.messenger.audioCall

import com.twilio.voice.CallInvite

fun CallInvite.getCallerEntityId(): String = customParameters["CallerEntityId"] as String? ?: ""

fun CallInvite.getProvisionedNumber(): String = customParameters["ProvisionedNumber"] as String? ?: ""

fun CallInvite.getProvisionedNumberDisplayName(): String = customParameters["ProvisionedNumberDisplayName"] as String? ?: ""
