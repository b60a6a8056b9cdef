@file:JvmName("CallKt")

package com.zalrelin.messenger.communication.network.responses

// Copies the call with the protected health information of every participant stripped.
fun Call.noPHICopy() = copy(caller = caller?.noPHICopy(), recipients = recipients.map { it.noPHICopy() })

// Clears the first property and keeps the rest.
fun CallParticipant.noPHICopy() = copy(null)
