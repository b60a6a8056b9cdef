/*
 * Carries a gate's text and button fields; only buttonTitle and message are non-null.
 */
package com.zalrelin.messenger.communication.network.responses

data class FeatureGate(
    val title: String?,
    val buttonTitle: String,
    val buttonURL: String?,
    val message: String,
    val messageMarkup: String?
)
