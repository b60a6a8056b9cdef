/*
 * Exposes AudioCallService.duration as a function returning a nullable Long.
 */
package com.zalrelin.messenger.main.provider

import com.zalrelin.messenger.audioCall.AudioCallService

internal object CallDurationProvider : () -> Long? {
    override fun invoke(): Long? = AudioCallService.duration
}
