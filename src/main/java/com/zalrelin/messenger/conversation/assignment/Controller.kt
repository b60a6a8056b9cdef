/*
 * Builds the assignment picker rows with Epoxy, off the main thread: action rows at the top, then
 * assignable entities, either grouped or as filtered search results. It has two inputs. Setting
 * query triggers a rebuild on its own, but after assignmentData is set the caller must call
 * requestModelBuild. Taps are passed to the AssignmentCallback given in the constructor, which
 * decides what each tap does.
 */
package com.zalrelin.messenger.conversation.assignment

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.matches
import com.zalrelin.messenger.conversation.SimpleEntity
import app.ui.models.CallToActionModel.CallToActionHolder
import app.ui.models.PersonWithSubtitleModel.PersonWithSubtitleHolder
import app.ui.models.callToAction
import app.ui.models.headerItem as header
import app.ui.models.personWithSubtitle

class Controller(private val resources: Resources,
                 private val callBack: AssignmentCallback) : AsyncEpoxyController() {

    /**
     * Empty means no search. Only an actual change triggers a rebuild.
     */
    var query = ""
        set(value) {

            if (field != value) {

                field = value

                requestModelBuild()
            }
        }

    /**
     * buildModels emits nothing until this is set.
     */
    var assignmentData: AssignmentData? = null

    override fun buildModels() {
        assignmentData?.run {
            // The current user is found by matching the Session entity id. If the user is not in
            // the list, no assign-to-me row appears.
            val me = entities
                .firstOrNull { entity -> entity.id == Session.getEntityId() }

            val assignedTo = assignedToEntity

            // When the current user is the assignee, a single unassign row is shown in place of
            // assign-to-me.
            if (me?.id == assignedTo?.id) {

                callToAction {
                    id("un-assign")
                    text(resources.getString(R.string.unassign_from_me))

                    onTap { _, holder, _, _ -> callBack.onUnassigned(holder) }
                }

            } else {

                if (me != null) {
                    callToAction {
                        id("assign-to-me")
                        text(resources.getString(R.string.assign_to_me))

                        onTap { _, holder, _, _ -> callBack.onEntityAssigned(me, holder) }
                    }
                }

                // For example, with the conversation assigned to someone else and the current user
                // in the list, two rows appear: assign to me, and unassign from that person.
                if (assignedTo != null) {
                    callToAction {
                        id("un-assign")
                        text(resources.getString(R.string.unassign_from_, assignedTo.name))

                        onTap { _, holder, _, _ -> callBack.onUnassigned(holder) }
                    }
                }
            }

            // Assignable teammates and groups, without the current user and the current assignee
            val list = entities
                .asSequence()
                .filter { entity ->
                    (entity.isInternal || entity.isGroup) && !entity.isPhone && !entity.isCurrentOrganization() && entity != me && entity.id != assignedTo?.id
                }

            // With no query, entities are split into a teammates section and a groups section;
            // otherwise a flat result list is shown.
            if (query.isEmpty()) {

                val teammates = list.filter { entity -> !entity.isGroup }

                val teams = list.filter { entity -> entity.isGroup }

                // A section's header is added only when the section has at least one entity.
                if (teammates.any()) {
                    header {
                        id("teammates")
                        label(resources.getString(R.string.teammates))
                    }

                    for (entity in teammates) {
                        addItem(entity)
                    }
                }

                if (teams.any()) {
                    header {
                        id("groups")
                        label(resources.getString(R.string.groups))
                    }

                    for (entity in teams) {
                        addItem(entity)
                    }
                }

            } else {
                    // Matching runs on the already filtered list, so the current user and the
                    // assignee never appear as results even when they match.
                    val results = list
                        .filter { entity -> matches(query, entity) }

                    val size = results.count()

                    header {
                        id("result")
                        // The result header is always shown. With no matches, 0 is passed as both
                        // the plural quantity and the format argument.
                        label(resources.getQuantityString(R.plurals.x_results, size, size))
                    }

                    for (result in results) {
                        addItem(result)
                    }
                }
            }
        }

    private fun addItem(entity: SimpleEntity) {
        personWithSubtitle {
            // Rows are keyed by entity id so Epoxy can diff them across rebuilds.
            key(entity.id)
            name(entity.name)
            avatar(entity.avatar())
            onTap { _, holder, _, _ -> callBack.onEntitySelected(entity, holder) }
        }
    }

    /**
     * A null assignedToEntity means the conversation is currently unassigned.
     */
    data class AssignmentData(val assignedToEntity: SimpleEntity?, val entities: List<SimpleEntity>)

    /**
     * Each method receives the tapped row's holder along with the chosen entity.
     */
    interface AssignmentCallback {
        fun onEntityAssigned(entity: SimpleEntity, holder: CallToActionHolder)

        fun onUnassigned(holder: CallToActionHolder)

        fun onEntitySelected(entity: SimpleEntity,
                             holder: PersonWithSubtitleHolder)
    }
}
