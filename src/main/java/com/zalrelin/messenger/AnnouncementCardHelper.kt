/*
 * Remembers dismissed announcement card ids in an in-memory set. Dismissals last only for the
 * process lifetime, and marking the same id twice changes nothing.
 */
package com.zalrelin.messenger

import com.zalrelin.messenger.main.provider.AnnouncementCard

object AnnouncementCardHelper {
    private val cardIds = HashSet<String>()

    fun markDismissed(announcementCardId: String) {
        cardIds.add(announcementCardId)
    }

    fun isDismissed(announcementCard: AnnouncementCard): Boolean {
        return cardIds.contains(announcementCard.id)
    }
}
