/*
 * Builds an Epoxy list for choosing an owner: an optional auto-assign switch, then the entities
 * split into a teams section and a teammates section, with a row marked selected when its id
 * equals ownerData.selectedOwner.id. Switch toggles and row clicks are only reported to the
 * Listener; the controller never changes ownerData, so the displayed state changes only after
 * ownerData is updated and the models are rebuilt. ownerData must be assigned before buildModels
 * runs or modified is read. modified compares the current choice with originalOwner and with the
 * flag passed to the constructor.
 */
package com.zalrelin.messenger.endpointOwner

import android.content.Context
import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.conversation.SimpleEntity
import contacts.contact as contactModel
import app.ui.models.headerItem as headerHolder
import app.ui.models.switchWithSubtitle as switchWithSubtitleModel

class Controller(
    private val context: Context,
    private val resources: Resources,
    private val autoAssignConversations: Boolean,
    private val callBack: Listener
) : AsyncEpoxyController() {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var ownerData: ViewModel.OwnerData

    override fun buildModels() {
        val organization = SessionUtils.getProviderOrganization()

        // A null provider organization hides the switch, as does choosing the organization itself
        // as owner, matching the null autoAssignment that the members ViewModel's updateOwner
        // produces in that case.
        if (organization?.allowThreadAssignment == true && ownerData.selectedOwner.id != Session.getOrganizationId()) {
            switchWithSubtitleModel {
                id("auto-assign-conversation")
                title(resources.getString(R.string.auto_assign_conversation))
                subtitle(resources.getString(R.string.owner_assignment_help))
                checked(ownerData.autoAssignConversations)
                // Only the new value is reported; the checked state is redrawn from ownerData on
                // the next build.
                onCheckChange { _, isChecked ->
                    callBack.onAutoAssignChanged(isChecked)
                }
            }
        }

        // partition keeps input order within each side, so [A group, B, C group] yields teams A, C
        // then teammates B; a null entities list shows no rows beyond the switch, and an empty
        // side gets no header.
        ownerData.entities?.partition { it.isGroup }?.let { (groups, contacts) ->
            if (groups.isNotEmpty()) {
                headerHolder {
                    id("teams")
                    label(resources.getString(R.string.teams))
                }

                groups.forEach {
                    contactModel {
                        id(it.id)
                        entityId(it.id)
                        name(it.name)
                        avatar(it.avatar())
                        selectable(true)
                        selected(it.id == ownerData.selectedOwner.id)
                        // The entity is looked up again by the model's entityId at click time, so
                        // the callback receives the current entry in ownerData.entities; if no id
                        // matches, nothing is reported.
                        onClickListener { model, _, _, _ ->
                            ownerData.entities.firstOrNull { entity -> entity.id == model.entityId() }?.let { entity ->
                                callBack.onOwnerSelected(entity)
                            }
                        }
                    }
                }
            }

            if (contacts.isNotEmpty()) {
                headerHolder {
                    id("teammates")
                    label(resources.getString(R.string.teammates))
                }

                contacts.forEach {
                    contactModel {
                        id(it.id)
                        entityId(it.id)
                        name(it.name)
                        avatar(it.avatar())
                        selectable(true)
                        selected(it.id == ownerData.selectedOwner.id)
                        // Same click-time lookup by entityId as the team rows.
                        onClickListener { model, _, _, _ ->
                            ownerData.entities.firstOrNull { entity -> entity.id == model.entityId() }?.let { entity ->
                                callBack.onOwnerSelected(entity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: original owner 5, selected 5, flag true and constructor flag true gives false;
     * after ownerData.autoAssignConversations becomes false it gives true.
     */
    val modified: Boolean
        get() = ownerData.selectedOwner.id != ownerData.originalOwner.id || ownerData.autoAssignConversations != autoAssignConversations

    /**
     * Implemented by the host to receive selections; both calls fire from the models built above.
     */
    interface Listener {
        fun onOwnerSelected(entity: SimpleEntity)
        fun onAutoAssignChanged(autoAssign: Boolean)
    }
}
