/*
 * Holds the owner-editing state as one LiveData whose immutable OwnerData is replaced with copies
 * on each change.
 */
package com.zalrelin.messenger.endpointOwner

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    data class OwnerData(
            val requestId: Int,
            val originalOwner: SimpleEntity,
            val selectedOwner: SimpleEntity,
            val autoAssignConversations: Boolean,
            val entities: List<SimpleEntity>
    )

    /**
     * Starts empty; EditOwner treats null as not yet loaded.
     */
    val ownerData = MutableLiveData<OwnerData>()
}
