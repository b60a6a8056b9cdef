/*
 * Single error code a payment-request creation can return.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum CreatePaymentRequestErrorCode {
    NO_VENDOR_FOR_ENTITY
}
