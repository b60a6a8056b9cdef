/*
 * Holds a banner's style and message, with an optional button label and URL.
 */
package com.zalrelin.messenger.communication.network.responses

data class AlertBanner(
    val style: AlertBannerStyle,
    val message: String,
    val buttonText: String? = null,
    val buttonURL: String? = null,
)
