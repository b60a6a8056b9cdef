package com.zalrelin.messenger.billing

/**
 * Holds no state or behaviour yet.
 */
class CheckoutPlanFragment {
}
