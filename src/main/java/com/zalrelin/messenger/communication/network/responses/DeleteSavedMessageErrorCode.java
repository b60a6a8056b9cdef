/*
 * Error code enum for saved-message deletion, with one constant.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum DeleteSavedMessageErrorCode {
	PLACEHOLDER
}
