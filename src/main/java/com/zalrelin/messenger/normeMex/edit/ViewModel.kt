/*
 * Holds observable state: a tag list, chosen endpoints and a chosen PlainEntity, plus a plain
 * initialized flag.
 */
package com.zalrelin.messenger.normeMex.edit

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity

@Keep
class ViewModel : BaseViewModel() {
    var initialized = false

    val currentTags = MutableLiveData<List<String>>()
    val selectedChannels = MutableLiveData<ArrayList<Endpoint>>()

    var selectedActorEntity = MutableLiveData<PlainEntity>()

    fun updateTags(newTags: List<String>?, removedTags: List<String>?) {
        // Drops every occurrence of each removed tag and then appends the new ones, with null
        // treated as empty, so [a, b] minus [b] plus [c] gives [a, c].
        currentTags.value = (currentTags.value ?: listOf()).minus(removedTags ?: listOf()).plus(newTags ?: listOf())
    }
}
