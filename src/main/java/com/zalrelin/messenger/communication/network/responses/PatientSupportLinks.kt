/*
 * Carries one support URL string that cannot be changed after construction.
 */
package com.zalrelin.messenger.communication.network.responses

class PatientSupportLinks(
    val messageSupportURL: String,
)
