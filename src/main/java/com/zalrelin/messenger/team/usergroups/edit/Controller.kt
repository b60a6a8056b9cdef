/*
 * Shows a list of selectable entities as contact rows in an Epoxy list, sends row taps to a
 * Callback and tracks which entities are selected. Setting list rebuilds the rows.
 * selectUnSelectEntity flips one entry's flag and rebuilds. modified compares the sorted selected
 * ids with the sorted ids of originalSelected, so order does not matter.
 */
package com.zalrelin.messenger.team.usergroups.edit

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.conversation.SimpleEntity
import contacts.ContactModel_ as ContactModel

class Controller(
    private val resources: Resources,
    private val callBack: Callback
) : AsyncEpoxyController() {

    var list: List<EntitySelection>? = null
        set(value) {
            field = value
            // Only assigning a new list triggers this rebuild; changing an item's flag in place
            // does not.
            requestModelBuild()
        }
    var originalSelected: List<SimpleEntity>? = null

    override fun buildModels() {
        list?.forEach { item ->
            val entity = item.entity
            ContactModel()
                .id(entity.id)
                .entityId(entity.id)
                .name(entity.name)
                .avatar(entity.avatar())
                .selectable(true)
                .selected(item.selected)
                .onClickListener { model, _, _, _ ->
                    list?.find { it.entity.id == model.entityId() }?.entity?.let {
                        callBack.onEntityClicked(it)
                    }
                }
                .also { add(it) }
        }

    }

    fun selectUnSelectEntity(entity: SimpleEntity) {
        list?.find { it.entity.id == entity.id }?.let {
            // This changes the shared item in place, so it must request its own rebuild.
            it.selected = it.selected.not()
            requestModelBuild()
        }
    }

    // True when the currently selected ids differ from the originally selected ones.
    val modified: Boolean
        get() {
            val list = list
            // Example: selected [b, a] and original [a, b] both sort to [a, b], so modified is
            // false.
            val selectedIds = list?.filter { it.selected }
                ?.map { it.entity.id }
                ?.sortedWith(SelectedIdComparator())
            val originalIds = originalSelected
                ?.map { it.id }
                ?.sortedWith(OriginalIdComparator())
            // If one side is null and the other is a list, even an empty one, this is true; if
            // both are null, it is false.
            return selectedIds != originalIds
        }

    interface Callback {
        fun onEntityClicked(entity: SimpleEntity)
    }

    private class SelectedIdComparator : Comparator<String> {
        override fun compare(string1: String, string2: String): Int {
            return string1 compareTo string2
        }
    }

    private class OriginalIdComparator : Comparator<String> {
        override fun compare(string1: String, string2: String): Int {
            return string1 compareTo string2
        }
    }

    data class EntitySelection(
        val entity: SimpleEntity,
        var selected: Boolean,
    )
}
