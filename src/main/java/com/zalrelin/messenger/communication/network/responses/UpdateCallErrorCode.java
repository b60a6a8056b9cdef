/*
 * Lists the single error code a call update response can carry.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum  UpdateCallErrorCode {
    INVALID_STATE_TRANSITION
}
