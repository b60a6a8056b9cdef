/*
 * Builds an AnnouncementCard from a network Announcement by copying each field across by name.
 */
package com.zalrelin.messenger.main.provider

import com.zalrelin.messenger.communication.network.responses.Announcement

fun Announcement.toAnnouncementCard() = AnnouncementCard(
    key = key,
    title = title,
    bodyMarkup = bodyMarkup,
    ctaText = ctaText,
    ctaURL = ctaURL,
    dismissUponCTAPress = dismissUponCTAPress,
    showDismissButton = showDismissButton
)
