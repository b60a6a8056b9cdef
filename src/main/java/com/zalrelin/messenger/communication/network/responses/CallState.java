/*
 * Constants naming the states a call can be in.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CallState {
	ACCEPTED,
	COMPLETED,
	CONNECTED,
	DECLINED,
	FAILED,
	PENDING
}
