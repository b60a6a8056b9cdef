/*
 * Bundles a contact fragment with a list of phone trees that may be null, both held privately.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree

class ProvisionedNumberState(
    private val provisionedNumber: Fragment_contact,
    private val phoneTrees: List<PhoneTree>?
) {

}
