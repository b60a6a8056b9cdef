/*
 * Single error code a visit creation can return.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CreateVisitErrorCode {
	VISIT_LAYOUT_NOT_FOUND
}
