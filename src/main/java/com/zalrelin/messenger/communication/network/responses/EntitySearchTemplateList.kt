/*
 * Groups three non-null strings named for the clinic, patient and addSecureParticipant lists.
 */
package com.zalrelin.messenger.communication.network.responses

data class EntitySearchTemplateList(
    val clinicList: String,
    val patientList: String,
    val addSecureParticipantList: String
)
