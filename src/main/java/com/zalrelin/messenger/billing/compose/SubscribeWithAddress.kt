/*
 * Bundles a business address, a suggested address and subscription data into one value.
 */
package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress

data class SubscribeWithAddress(val businessAddress: BusinessAddress, val suggestedAddress: BusinessAddress, val subscriptionData: SubscriptionData)
