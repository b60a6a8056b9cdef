/*
 * Holds the state shared by the list picker screens as LiveData. itemsData delivers items stamped
 * with their request time, the Event-wrapped fields carry one-off actions, and orderedList carries
 * new ordinals after a reorder.
 */
package com.zalrelin.messenger.listPicker

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.utils.Event

@Keep
class ViewModel(
    private val savedState: SavedStateHandle,
) : androidx.lifecycle.ViewModel() {
    val itemsData = MutableLiveData<ListPickerItemData>()

    val selectedItem: MutableLiveData<Controller.ListPickerItem?> = MutableLiveData<Controller.ListPickerItem?>()
    val dismiss = MutableLiveData<Event<kotlin.Unit>>()
    val shown = MutableLiveData<Event<kotlin.Unit>>()
    val dismissed = MutableLiveData<Event<kotlin.Unit>>()
    val createItem = MutableLiveData<Event<kotlin.Unit>>()
    val shareItem = MutableLiveData<Event<Controller.ListPickerItem>>()
    val editItem = MutableLiveData<Event<Controller.ListPickerItem>>()
    val modifyNotifications = MutableLiveData<Event<Controller.ListPickerItem>>()
    val deleteItem = MutableLiveData<Event<Controller.ListPickerItem>>()
    val reorder = MutableLiveData<Event<Controller.ListPickerItem?>>()
    val orderedList = MutableLiveData<Event<List<ListPickerItemIDAndOrdinal>>>()

    /**
     * Set to true by the reorder screen when a drag starts; while it is true, that screen ignores
     * incoming itemsData.
     */
    var reorderInProgress: Boolean = false
    /**
     * The reorder screen skips itemsData whose requestedAt is older than this, and resets it to
     * null once it accepts data.
     */
    var reorderedAt: Long? = null

    data class ListPickerItemData(val requestedAt: Long, val items: List<Controller.ListPickerItem>)

    data class ListPickerItemIDAndOrdinal(val id: String, val ordinal: Int)
}
