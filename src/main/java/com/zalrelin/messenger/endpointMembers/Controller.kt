/*
 * Renders a selectable list of teams and teammates and tracks which entries are selected.
 * Assigning list triggers a build. Each row tap looks up the current entry by id and reports it to
 * SelectionCallBack. selectUnSelectEntity flips an entry's flag in place and rebuilds.
 * originalSelected holds the starting selection, which getModified compares with the current
 * flags.
 */
package com.zalrelin.messenger.endpointMembers

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntityWithMembers as toSimpleEntityFromPlainWithMembers
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
import contacts.ContactModel_
import app.ui.models.HeaderItem_ as HeaderHolder_
class Controller(
    private val resources: Resources,
    private val callBack: SelectionCallBack
) : AsyncEpoxyController() {

    interface SelectionCallBack {
        fun onEntitySelected(entity: SimpleEntity)
    }

    /**
     * selected is a var so a toggle mutates the entry in place instead of replacing the list.
     */
    data class EntitySelection(val entity: PlainEntityWithMembers, var selected: Boolean)

    /**
     * Any assignment, even of the same value, requests a new build. A null list produces no rows,
     * not even the header.
     */
    var list: List<EntitySelection>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var originalSelected: List<PlainEntityWithMembers>? = null

    override fun buildModels() {
        list?.let { viewModels ->
            HeaderHolder_()
                .id("teams_teammates")
                .label(resources.getString(R.string.teams_and_teammates))
                .addTo(this)

            viewModels.forEach { viewModel ->
                val simpleEntityModel = viewModel.entity.toSimpleEntityFromPlainWithMembers()

                // The entity id serves as both the Epoxy model id and the entityId, so ids are
                // expected to be unique within the list.
                ContactModel_()
                    .id(simpleEntityModel.id)
                    .entityId(simpleEntityModel.id)
                    .name(simpleEntityModel.name)
                    .avatar(simpleEntityModel.avatar())
                    .selectable(true)
                    .selected(viewModel.selected)
                    .onClickListener { model, _, _, _ ->
                        val simpleEntity = list?.find {
                            it.entity.id == model.entityId()
                        }?.entity?.toSimpleEntityFromPlainWithMembers()
                        if (simpleEntity != null) {
                            callBack.onEntitySelected(simpleEntity)
                        }
                    }
                    .addTo(this)
            }
        }
    }
    /**
     * Both comparators use natural String order, so the two id lists are sorted the same way
     * before they are compared.
     */
    class ListIdComparator : Comparator<String> {
        override fun compare(id1: String, id2: String): Int {
            return compareValues(id1, id2)
        }
    }

    class SelectedIdComparator : Comparator<String> {
        override fun compare(id1: String, id2: String): Int {
            return compareValues(id1, id2)
        }
    }

    // True when the sorted selected ids differ from the originally selected ones
    fun getModified(): Boolean {
        val listIds = list?.filter {
            it.selected
        }?.map {
            it.entity.id
        }?.sortedWith(ListIdComparator())

        val originalSelectedIds = originalSelected?.map {
            it.id
        }?.sortedWith(SelectedIdComparator())

        // Comparison is element by element, so selected ["b","a"] against original ["a","b"] gives
        // false after sorting. Two null sources give false, and one null source gives true.
        return listIds != originalSelectedIds
    }

    fun selectUnSelectEntity(entity: SimpleEntity) {
        // An unknown id or a null list changes nothing and requests no build.
        list?.find { entitySelection ->
            entitySelection.entity.id == entity.id
        }?.let { entitySelection ->
            entitySelection.selected = !entitySelection.selected
            requestModelBuild()
        }
    }
}
