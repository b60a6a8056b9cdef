/*
 * Constants for the two sides of a call: caller and recipient.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CallRole {
	CALLER,
	RECIPIENT
}
