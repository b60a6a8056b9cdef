/*
 * Holds the input values for creating a lead in one immutable data class, with each field wrapped
 * in Apollo's Optional so it can be left out, set to a value or set to null on its own.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so a caller names only the fields it has, for
 * example CreateLeadInput(providerCount = Optional.Present(3)); an Absent field is left out of the
 * input, while Optional.Present(null) sends an explicit null.
 */
data class CreateLeadInput(
    val discoverySource: Optional<String?> = Optional.Absent,
    val ehr: Optional<String?> = Optional.Absent,
    val email: Optional<String?> = Optional.Absent,
    val featureInterests: Optional<List<LeadFeatures>?> = Optional.Absent,
    val firstName: Optional<String?> = Optional.Absent,
    val formID: Optional<String?> = Optional.Absent,
    val lastName: Optional<String?> = Optional.Absent,
    val leadSource: Optional<LeadSource?> = Optional.Absent,
    val organizationID: Optional<String?> = Optional.Absent,
    val phone: Optional<String?> = Optional.Absent,
    val plan: Optional<Plan?> = Optional.Absent,
    val practiceName: Optional<String?> = Optional.Absent,
    val practiceType: Optional<LeadPracticeType?> = Optional.Absent,
    val practiceTypeOtherFreeText: Optional<String?> = Optional.Absent,
    val providerCount: Optional<Int?> = Optional.Absent,
    val title: Optional<String?> = Optional.Absent,
    val utmCampaign: Optional<String?> = Optional.Absent,
    val utmContent: Optional<String?> = Optional.Absent,
    val utmMedium: Optional<String?> = Optional.Absent,
    val utmSource: Optional<String?> = Optional.Absent,
    val utmTerm: Optional<String?> = Optional.Absent,
    val uuid: Optional<String?> = Optional.Absent
)
