/*
 * Enumerates the add-card error codes; its one constant is MISSING_INFO.
 */
package com.zalrelin.messenger.communication.network.responses;

public enum AddCardPaymentMethodErrorCode {
    MISSING_INFO
}
