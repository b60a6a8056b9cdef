/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalrelin.messenger.billing.compose;

public final class BillingComposeHolder {
}
