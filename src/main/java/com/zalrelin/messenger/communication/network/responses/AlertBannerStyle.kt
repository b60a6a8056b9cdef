/*
 * Severity styles an AlertBanner can take: NORMAL or SEVERE.
 */
package com.zalrelin.messenger.communication.network.responses

enum class AlertBannerStyle {
    NORMAL, SEVERE
}
