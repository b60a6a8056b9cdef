/*
 * Error codes a notify-when-providers-in-area response can report; only one is defined.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum NotifyWhenProvidersInAreaErrorCode {
	EMAIL_REQUIRED
}
