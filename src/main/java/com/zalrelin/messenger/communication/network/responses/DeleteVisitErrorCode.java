/*
 * Single error code a visit deletion can return.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum DeleteVisitErrorCode {
	VISIT_ALREADY_SUBMITTED
}
