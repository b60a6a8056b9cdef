/*
 * Adds a profile attachment to a draft when invoked as the (MessageDraft) -> Unit that
 * Composer.addToDraft takes. The entity name becomes the title and the returned code the
 * attachmentId, keyed to draft.uuid.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.ProfileAttachment

/**
 * Wrapper object to handle adding profile selections to the draft
 */
internal class ProfileAttachmentAdder(private val name: String, private val code: String) : (MessageDraft) -> Unit {
    fun addProfile(draft: MessageDraft) {
        draft.profiles.add(
            ProfileAttachment(
                draftUuid = draft.uuid,
                title = name,
                attachmentId = code,
            ),
        )
    }

    override fun invoke(messageDraft: MessageDraft) {
        addProfile(messageDraft)
    }
}
