/*
 * Package-private error code for payment-method deletion, with one constant.
 */
package com.zalrelin.messenger.communication.network.responses;

enum DeletePaymentMethodErrorCode {
	NOT_FOUND
}
