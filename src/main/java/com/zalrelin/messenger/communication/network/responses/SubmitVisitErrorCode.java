/*
 * Visit submission error codes; only VISIT_NOT_FOUND exists.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum SubmitVisitErrorCode {
    VISIT_NOT_FOUND,

}
