/*
 * Error codes a video-call creation request can return.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CreateCallErrorCode {
	CALLING_NOT_ALLOWED,
	INVALID_RECIPIENT
}
