/*
 * Returns true only when the street, city, postal code, state and country of the edited brand
 * address are all non-empty.
 */
package com.zalrelin.messenger.brandRegistration

internal class AddressFieldsFilledCheck(
    private val editedInfo: ViewModel.EditedInfo
) : () -> Boolean {

    override fun invoke(): Boolean {
        val details = editedInfo.brandInfo.addressDetails
        return details.street.length > 0 &&
                details.city.length > 0 &&
                details.postalCode.length > 0 &&
                details.state.length > 0 &&
                details.country.length > 0
    }
}
