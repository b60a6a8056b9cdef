/*
 * Bundles the responses to three queries (provisioned numbers, port-in draft and brand
 * registration) with a list of PhoneTree fragments, so that they travel together as one value.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.BrandRegistrationQuery
import com.zalrelin.messenger.domain.apollo.PortInRequestDraftQuery
import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree

/**
 * As a data class it compares by all four fields, and copy can replace any one of them.
 */
data class ProvisionedNumbersAndPortDraft(
    val provisionedNumbers: ApolloResponse<ProvisionedNumbersLightQuery.Data>,
    val portInRequestDraft: ApolloResponse<PortInRequestDraftQuery.Data>,
    val brandRegistration: ApolloResponse<BrandRegistrationQuery.Data>,
    val phoneTrees: List<PhoneTree>
)
