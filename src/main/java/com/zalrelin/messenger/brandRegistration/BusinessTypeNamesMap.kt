/*
 * Builds a new insertion-ordered map from business types to English display names on each call;
 * this order sets the order of BusinessTypeNames and the first match for BusinessTypeFromName.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.BusinessType

internal object BusinessTypeNamesMap: () -> LinkedHashMap<BusinessType, String> {
    override fun invoke(): LinkedHashMap<BusinessType, String> {
        return linkedMapOf(
            BusinessType.COOPERATIVE to "Cooperative",
            BusinessType.CORPORATION to "Corporation",
            BusinessType.LIMITED_LIABILITY_COMPANY to "Limited Liability Company",
            BusinessType.NON_PROFIT to "Non Profit",
            BusinessType.PARTNERSHIP to "Partnership",
            BusinessType.SOLE_PROPRIETORSHIP to "Sole Proprietorship",
        )
    }
}
