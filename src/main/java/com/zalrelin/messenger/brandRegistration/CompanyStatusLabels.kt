/*
 * Builds a new insertion-ordered map from ownership type to display label, with Private ahead of
 * Public.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.OwnershipType

internal object CompanyStatusLabels : () -> LinkedHashMap<OwnershipType, String> {

    override fun invoke(): LinkedHashMap<OwnershipType, String> {
        return linkedMapOf(OwnershipType.PRIVATE to "Private", OwnershipType.PUBLIC to "Public")
    }
}
