package com.zalrelin.messenger.utils

/**
 * A failure that trying again will not cure (no Realm to write to, for instance); workers let it
 * end their work instead of asking for a retry.
 */
class NonRetryableException(message: String) : Exception(message)
