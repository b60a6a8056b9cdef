/*
 * Builds a new insertion-ordered map from each company number type to its display label, on every
 * call.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.CompanyNumberType

internal object CompanyIdTypeLabels : () -> LinkedHashMap<CompanyNumberType, String> {

    override fun invoke(): LinkedHashMap<CompanyNumberType, String> {
        // Callers that list the values see this order, with CA BIN first and Other last.
        return linkedMapOf(
            CompanyNumberType.CA_BIN to "CA BIN",
            CompanyNumberType.US_DUNS to "US DUNS",
            CompanyNumberType.US_EIN to "US EIN",
            CompanyNumberType.OTHER to "Other"
        )
    }
}
