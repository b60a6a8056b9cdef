/*
 * Single error code a message-clone request can return.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CloneMessageErrorCode {
	SOURCE_MESSAGE_DOES_NOT_EXIST
}
