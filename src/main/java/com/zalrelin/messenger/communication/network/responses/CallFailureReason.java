/*
 * Constants naming the reasons a call can report for failing.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CallFailureReason {
	CALL_IN_PROGRESS,
	DEVICE_NOT_SUPPORTED,
	MINIMUM_APP_VERSION_NOT_MET
}
