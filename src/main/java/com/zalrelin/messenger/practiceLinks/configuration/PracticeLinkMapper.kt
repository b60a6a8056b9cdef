/*
 * Copies a PracticeLink fragment into a new, editable PracticeLinkConfigurations, converting the
 * owner and members from their plain entity form to SimpleEntity.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import android.net.Uri
import com.zalrelin.messenger.conversation.fromPlainEntity as toSimpleEntityFromPlain
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink

fun PracticeLink.toLinkConfig(): Controller.PracticeLinkConfigurations {
    val practiceLink = this
    return Controller.PracticeLinkConfigurations().apply {
        label = practiceLink.label
        // toMutableList makes new lists, so edits to the config do not change the fragment's
        // lists.
        threadTags = practiceLink.tags.toMutableList()
        entityTags = practiceLink.entityTags.toMutableList()
        // The path is the URL's last segment: a URL ending in /abc gives abc, and a URL with no
        // path gives an empty string.
        val path = Uri.parse(practiceLink.url).lastPathSegment.orEmpty()
        this.path = path
        token = practiceLink.token
        url = practiceLink.url
        qrCodeURL = practiceLink.qrCodeURL
        allowEditMembers = practiceLink.allowEditMembers
        memberEntities = practiceLink.memberEntities.map { it.plainEntity.toSimpleEntityFromPlain() }.toMutableList()
        allowChangeOwner = practiceLink.allowEditOwner
        owner = practiceLink.owner.plainEntity.toSimpleEntityFromPlain()
        autoAssignConversations = practiceLink.autoAssignConversations
    }
}
