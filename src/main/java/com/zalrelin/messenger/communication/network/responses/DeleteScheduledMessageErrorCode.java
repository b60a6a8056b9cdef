/*
 * Error code enum for scheduled-message deletion, with one constant.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum DeleteScheduledMessageErrorCode {
	DELETE_SCHEDULED_MESSAGE_ERROR
}
