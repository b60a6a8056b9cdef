/*
 * Marks an error in the send job that the worker retries.
 */
package com.zalrelin.messenger.communication.network.jobs

class RecoverableException(message: String) : Exception(message)
