/*
 * Names the error codes a create-lead reply can carry.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CreateLeadErrorCode {
    INVALID_INPUT
}
