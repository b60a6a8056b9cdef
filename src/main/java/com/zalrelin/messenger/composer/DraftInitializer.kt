/*
 * Realm transaction that creates a fresh draft for the view model's thread and stores it in a
 * shared atomic reference. For non-standalone composers it also picks the draft's internal-note
 * flag from thread rules, the previous live draft, or the organization default.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.utils.BaymaxUtils
import io.realm.Realm
import java.util.concurrent.atomic.AtomicReference

internal class DraftInitializer(private val first: AtomicReference<MessageDraft?>, private val model: ViewModel) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        MessageDraft.create(model.realm, model.threadId, BaymaxUtils.generateId(), model.standAlone).run {
            // Standalone or invalid drafts keep whatever internal flag they were created with.
            if (isValid && !model.standAlone) {
                val isInternal = model.liveDraft.value
                // The thread's restrictions win over the previous draft and the organization default
                internal = when {
                    model.input.value?.thread?.internalNotesOnly == true -> true
                    model.input.value?.thread?.internalNotesDisabled == true -> false
                    // Example: with no thread restriction and a valid previous draft marked
                    // internal, the new draft is internal even if the organization default is
                    // false.
                    isInternal?.isValid == true -> isInternal.internal
                    else -> (Session.getOrganization() as? ProviderOrganization)?.defaultComposeBarToInternalNote ?: false
                }
            }
            // The reference is set in every case, including for standalone or invalid drafts, so
            // callers can read the created draft afterward.
            first.set(this)
        }
    }
}
