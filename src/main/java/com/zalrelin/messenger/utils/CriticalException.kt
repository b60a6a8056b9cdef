/*
 * Rethrows a caught throwable as an unchecked exception, prefixing the given message.
 */
package com.zalrelin.messenger.utils

class CriticalException(throwable: Throwable, message: String) :
    RuntimeException("CRITICAL EXCEPTION WAS CAUGHT: $message", throwable)
