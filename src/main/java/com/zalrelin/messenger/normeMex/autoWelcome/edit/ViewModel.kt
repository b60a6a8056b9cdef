/*
 * Holds the edit screen's state as LiveData: the current tags, selected channels and the selected
 * entity. It also keeps an initialized flag, which this class never sets itself.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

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

    fun updateTags(addedTags: List<String>?, removedTags: List<String>?) {
        // Removes first, then appends, and null lists count as empty. For example, current [a,b],
        // removed [b] and added [b,c] give [a,b,c]. minus drops every occurrence of a removed tag,
        // and added tags are not checked for duplicates.
        currentTags.value = (currentTags.value.orEmpty() - removedTags.orEmpty()) + addedTags.orEmpty()
    }
}
