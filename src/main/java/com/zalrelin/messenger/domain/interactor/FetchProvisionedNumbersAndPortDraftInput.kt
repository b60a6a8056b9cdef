/*
 * Bundles the three arguments that FetchProvisionedNumbersAndPortDraftRequests splits out: the
 * light numbers query, the port-in request type for the draft lookup, and the brand registration
 * context.
 */
package com.zalrelin.messenger.domain.interactor

import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType

data class FetchProvisionedNumbersAndPortDraftInput(
    val provisionedNumbersQuery: ProvisionedNumbersLightQuery,
    val type: PortInContactsRequestType,
    val brandRegistrationContext: BrandRegistrationContext
)
