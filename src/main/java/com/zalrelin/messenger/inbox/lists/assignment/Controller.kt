/*
 * Builds an Epoxy list of candidate assignees from assignmentData, splitting the entities into
 * groups and non-groups, each under its own header, and marking the entity whose id matches the
 * current selection. A click only looks the entity up by id and passes it to the listener, so the
 * selection changes only when the caller writes new data and requests a rebuild. assignmentData
 * must be set before any build runs or before modified is read.
 */
package com.zalrelin.messenger.inbox.lists.assignment

import android.content.Context
import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import contacts.contact as contactModel
import app.ui.models.headerItem as headerHolder
class Controller(
    private val context: Context,
    private val resources: Resources,
    private val callBack: ControllerListener
) : AsyncEpoxyController() {

    /**
     * lateinit, so buildModels and modified both throw if they run before the first assignment.
     */
    lateinit var assignmentData: ViewModel.AssignmentData
    /**
     * Compares ids only: picking the original entity again gives false, and two null selections
     * also give false.
     */
    val modified get() = assignmentData.selectedAssignedTo?.id != assignmentData.originalAssignedTo?.id

    override fun buildModels() {
        // partition keeps the original order within each half, so the list order follows the
        // entities list.
        val (teams, teammates) = assignmentData.entities.partition { it.isGroup }

        if (teams.isNotEmpty()) {
            headerHolder {
                id("teams")
                label(resources.getString(R.string.teams))
            }
            teams.forEach { team ->
                contactModel {
                    id(team.id)
                    entityId(team.id)
                    name(team.name)
                    avatar(team.avatar())
                    selectable(true)
                    // Matching is by id, so a null selection leaves every row unselected.
                    selected(team.id == assignmentData.selectedAssignedTo?.id)
                    onClickListener { model, _, _, _ ->
                        val id = model.entityId()
                        val entity = assignmentData.entities.find { it.id == id } ?: return@onClickListener
                        callBack.onEntitySelected(entity)
                    }
                }
            }
        }

        if (teammates.isNotEmpty()) {
            headerHolder {
                id("teammates")
                label(resources.getString(R.string.teammates))
            }
            teammates.forEach { teammate ->
                contactModel {
                    id(teammate.id)
                    entityId(teammate.id)
                    name(teammate.name)
                    avatar(teammate.avatar())
                    selectable(true)
                    // Same id match as for teams, so at most one row in either section shows as
                    // selected when ids are unique.
                    selected(teammate.id == assignmentData.selectedAssignedTo?.id)
                    onClickListener { model, _, _, _ ->
                        val id = model.entityId()
                        val entity = assignmentData.entities.find { it.id == id } ?: return@onClickListener
                        callBack.onEntitySelected(entity)
                    }
                }
            }
        }
    }

    interface ControllerListener {
        fun onEntitySelected(entity: SimpleEntity)
    }
}
