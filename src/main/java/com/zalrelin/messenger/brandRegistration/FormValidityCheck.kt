/*
 * Decides whether the brand form is complete. The free-form address, business name, website and
 * all five structured address parts must be non-empty. A public company also needs a company
 * number; a null number counts as length 0, so a public company without one fails.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.OwnershipType

internal class FormValidityCheck(
    private val editedInfo: ViewModel.EditedInfo
) : () -> Boolean {

    override fun invoke(): Boolean {
        val brandInfo = editedInfo.brandInfo
        return brandInfo.address.length > 0 &&
                brandInfo.businessName.length > 0 &&
                brandInfo.websiteURL.length > 0 &&
                brandInfo.addressDetails.street.length > 0 &&
                brandInfo.addressDetails.city.length > 0 &&
                brandInfo.addressDetails.postalCode.length > 0 &&
                brandInfo.addressDetails.state.length > 0 &&
                brandInfo.addressDetails.country.length > 0 &&
                // A public company also needs its company number
                (brandInfo.companyStatusEnum != OwnershipType.PUBLIC || (brandInfo.companyNumber?.length ?: 0) > 0)
    }
}
