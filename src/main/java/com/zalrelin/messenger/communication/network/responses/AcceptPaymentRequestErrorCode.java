/*
 * Enumerates the accept-payment-request error codes; its one constant is NOT_FOUND.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum AcceptPaymentRequestErrorCode {
    NOT_FOUND
}
