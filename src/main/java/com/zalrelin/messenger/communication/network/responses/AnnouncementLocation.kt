/*
 * Names the places an Announcement's locations list can refer to: contacts, inbox, pages, settings
 * and team.
 */
package com.zalrelin.messenger.communication.network.responses

enum class AnnouncementLocation {
    CONTACTS,
    INBOX,
    PAGES,
    SETTINGS,
    TEAM
}
