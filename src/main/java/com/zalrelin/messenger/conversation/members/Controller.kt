/*
 * Builds a selectable member picker on an Epoxy controller that builds and diffs off the main
 * thread. buildModels keeps only internal people or groups that are not phone entries. With an
 * empty query it lists teams and then teammates under headers. Otherwise it shows a result-count
 * header and the matches. Taps report the entity id through CallBack.
 */
package com.zalrelin.messenger.conversation.members

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import contacts.ContactModel_ as ContactModel
import app.ui.models.FooterItem_ as FooterHolder
import app.ui.models.HeaderItem_ as HeaderHolder

class Controller(
    private val resources: Resources,
    private val callBack: CallBack,
) : AsyncEpoxyController() {
    interface CallBack {
        fun onEntityClick(id: String)
    }

    data class MembersData(
        val selectedEntities: MutableList<SimpleEntity> = mutableListOf(),
        val entities: List<SimpleEntity> = emptyList(),
    ) {
        /**
         * Snapshot of selected ids taken when the data object is constructed. Later changes to
         * selectedEntities do not alter it, so a new MembersData must be assigned for checkmarks
         * to change.
         */
        val ids = selectedEntities.map { it.id }
    }

    var membersData: MembersData? = null
        set(value) {
            // Rebuilds on every assignment, even with an equal value, whereas query below skips
            // unchanged text.
            field = value
            requestModelBuild()
        }
    var query: String = ""
        set(value) {
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    override fun buildModels() {
        membersData?.let {
            add(
                FooterHolder().apply {
                    id("header")
                    text(resources.getText(R.string.add_members_help))
                },
            )

            // Internal members and groups, excluding phone entries
            val entityFilter: (SimpleEntity) -> Boolean = { (it.isInternal || it.isGroup) && !it.isPhone }
            // Lazy sequence: each later filter, any, count and forEach re-runs the chain over
            // entities rather than reusing a stored result.
            val candidates = it.entities.asSequence().filter(entityFilter)

            if (query.isEmpty()) {
                val groups = candidates.filter { entity -> entity.isGroup }
                if (groups.any()) {
                    add(
                        HeaderHolder().apply {
                            id("teams")
                            label(this@Controller.resources.getString(R.string.teams))
                        },
                    )

                    groups.forEach { entity ->
                        addItem(it, entity)
                    }
                }

                val people = candidates.filter { entity -> !entity.isGroup }
                if (people.any()) {
                    add(
                        HeaderHolder().apply {
                            id("teammates")
                            label(this@Controller.resources.getString(R.string.teammates))
                        },
                    )

                    people.forEach { entity ->
                        addItem(it, entity)
                    }
                }
            } else {
                // The result header is added even when nothing matches. For example, 3 matches
                // give the plural label built with count 3, and 0 matches still show a header with
                // count 0.
                val matches = candidates.filter { entity -> com.zalrelin.messenger.conversation.matches(query, entity) }
                val count = matches.count()
                add(
                    HeaderHolder().apply {
                        id("result")
                        label(this@Controller.resources.getQuantityString(R.plurals.x_results, count, count))
                    },
                )
                matches.forEach { entity ->
                    addItem(it, entity)
                }
            }
        }
    }

    private fun addItem(
        membersData: MembersData,
        entity: SimpleEntity,
    ) {
        add(
            ContactModel().apply {
                id(entity.id)
                // The click listener reads the id back from entityId.
                entityId(entity.id)
                name(entity.name)
                avatar(entity.avatar())
                selectable(true)
                // An entity shows as selected when its id was in selectedEntities at the moment
                // MembersData was constructed.
                selected(membersData.ids.contains(entity.id))
                onClickListener { model, _, _, _ -> callBack.onEntityClick(model.entityId()) }
            },
        )
    }
}
