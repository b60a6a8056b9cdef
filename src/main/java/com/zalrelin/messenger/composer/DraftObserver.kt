/*
 * Applies the first valid, loaded draft from the composer's draft LiveData whose uuid differs from
 * the given one; a null text becomes an empty string.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.Observer
import com.zalrelin.messenger.composer.models.realm.MessageDraft

class DraftObserver(private val uuid: String, private val composer: Composer) : Observer<MessageDraft> {

    @Suppress("MemberVisibilityCanBePrivate")
    override fun onChanged(newDraft: MessageDraft) {
        if (newDraft.isValid() && newDraft.isLoaded() && newDraft.uuid != uuid) {
            // Unsubscribing first means the draft text is applied only once.
            composer.viewModel.draft.removeObserver(this)
            composer.applyDraftText(newDraft.text ?: "", true)
        }
    }
}
