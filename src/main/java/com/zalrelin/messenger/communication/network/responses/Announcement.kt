/*
 * Carries an announcement's title, markup body, call-to-action, dismiss options and the
 * AnnouncementLocation values it lists.
 */
package com.zalrelin.messenger.communication.network.responses

data class Announcement(
    val bodyMarkup: String,
    val ctaText: String,
    val ctaURL: String,
    val dismissUponCTAPress: Boolean,
    val key: String,
    val locations: List<AnnouncementLocation>,
    val showDismissButton: Boolean,
    val title: String
)
