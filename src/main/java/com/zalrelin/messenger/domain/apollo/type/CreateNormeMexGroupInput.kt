package com.zalrelin.messenger.domain.apollo.type

/**
 * Every field is required; the lists may still be empty since nothing here checks their size.
 */
data class CreateNormeMexGroupInput(
    val actorEntityID: String,
    val enabled: Boolean,
    val messages: List<MessageInput>,
    val organizationID: String,
    val title: String,
    /**
     * The triggers that activate this auto responder
     */
    val triggers: List<NormeMexTriggerInput>
)
