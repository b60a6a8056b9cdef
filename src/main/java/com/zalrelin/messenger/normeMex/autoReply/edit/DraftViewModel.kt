/*
 * Keeps a detached Realm copy of a draft for editing. A change listener keeps emptyState in step
 * with the live managed draft. bindDraft attaches that listener and onCleared detaches it.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.utils.executeOnRealm
import io.realm.RealmChangeListener
import kotlinx.coroutines.flow.MutableStateFlow

class DraftViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    var loadedDraft: MessageDraft? = null
        private set
    private var managedDraft: MessageDraft? = null
    private val draftListener = RealmChangeListener<MessageDraft> {
        // Skips updates once the managed object has been deleted or has not finished loading.
        if (it.isValid && it.isLoaded) {
            setEmpty(it.isEmpty())
        }
    }

    val emptyState = MutableStateFlow(true)

    fun bindDraft(managedDraft: MessageDraft) {
        executeOnRealm {
            loadedDraft = it.copyFromRealm(managedDraft)
        }
        this.managedDraft = managedDraft
        // Removing before adding keeps the listener registered only once when bindDraft runs again
        // with the same draft.
        this.managedDraft?.removeChangeListener(draftListener)
        this.managedDraft?.addChangeListener(draftListener)

        setEmpty(managedDraft.isEmpty())
    }

    private fun setEmpty(newValue: Boolean) {
        emptyState.value = newValue
    }

    override fun onCleared() {
        super.onCleared()
        managedDraft?.removeChangeListener(draftListener)
        managedDraft = null
    }
}
