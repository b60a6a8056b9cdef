/*
 * Single error code a thread creation can return.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CreateThreadErrorCode {
	EXISTING_THREAD
}
