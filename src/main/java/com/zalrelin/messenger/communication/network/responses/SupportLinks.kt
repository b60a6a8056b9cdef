/*
 * Holds the URLs the server supplies for agreements, support, plans, profile, bug reports and
 * number provisioning. Every field is a required non-null String.
 */
package com.zalrelin.messenger.communication.network.responses

class SupportLinks(
    val agreementsURL: String,
    val autoRespondersURL: String,
    val autoWelcomeMessageURL: String,
    val customizeProfileURL: String,
    val messageSupportURL: String,
    val phoneNumberURL: String,
    val plansURL: String,
    val portFaxNumberFormURL: String,
    val portPhoneNumberFormURL: String,
    val provisionFaxNumberURL: String,
    val provisionPhoneNumberURL: String,
    val reportBugURL: String,
    val spruceLinksURL: String
)
