package com.zalrelin.messenger.composer

import com.zalrelin.messenger.composer.models.realm.MessageDraft
import io.realm.Realm

/**
 * Realm transaction that saves trimmed composer text to a draft, skipping drafts that are no
 * longer valid and text that has not changed.
 */
internal class DraftTextUpdater(private val draft: MessageDraft, private val trimmedText: String) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        if (draft.isValid && draft.text != trimmedText) {
            draft.text = trimmedText
        }
    }
}
