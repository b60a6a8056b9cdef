/*
 * Lists the channels through which a lead arrived, as carried in CreateLeadInput's leadSource
 * field.
 */
package com.zalrelin.messenger.communication.network.requests;

public enum LeadSource {
    APP_SIGNUP,
    CONFERENCE,
    CONTENT_MARKETING,
    CUSTOMER_REFERRAL,
    LIST,
    PAID_AD,
    PARTNER_REFERRAL,
    PROSPECTING,
    SPRUCE_WEBSITE,
    SUPPORT
}
