/*
 * Writes the edited brand details into a registration request builder, choosing the input by
 * registration type: STANDARD receives the standard input and STARTER the starter input.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.BrandRegistrationRequest
import com.zalrelin.messenger.api.query.mutationInput.BrandRegistrationType

internal class ApplyRegistrationTypeAction(private val editedInfo: ViewModel.EditedInfo): (BrandRegistrationRequest.BrandRegistrationRequestBuilder) -> Unit {
    override fun invoke(builder: BrandRegistrationRequest.BrandRegistrationRequestBuilder) {
        // Any other registration type leaves the builder unchanged.
        when(this.editedInfo.brandRegistrationType) {
            BrandRegistrationType.STANDARD -> builder.standard(
                this.editedInfo.brandInfo.standardRequestInput()
            )
            BrandRegistrationType.STARTER -> builder.starter(
                this.editedInfo.brandInfo.starterRequestInput()
            )
            else -> {}
        }
    }
}
