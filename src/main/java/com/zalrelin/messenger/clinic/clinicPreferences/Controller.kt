/*
 * Builds the clinic preferences settings screen as an Epoxy model list: a contacts section with a
 * row for additional contact fields, then a clinic section with a red delete-organization row only
 * when the session config allows account deletion. Row clicks are not handled here but passed to
 * the Callbacks owner. Assigning clinicPreferences asks for a fresh build.
 */
package com.zalrelin.messenger.clinic.clinicPreferences

import android.content.Context
import android.content.res.Resources
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import th.sectionHeader
import th.settingsRow

class Controller(private val context: Context, private val resources: Resources, private val callBack: Callbacks) : AsyncEpoxyController() {
    /**
     * Read once when the controller is built; a later change of Session.getOrganization() is not picked
     * up here.
     */
    val providerOrganization = Session.getOrganization() as? ProviderOrganization
    /**
     * These flags are true only when the session organization is a ProviderOrganization whose
     * field is true; a null organization or any other type gives false.
     */
    val allowModifyShowTagsInConversationLists =
        providerOrganization?.allowModifyShowTagsInConversationLists == true
    val allowModifyContactMembershipEnabled = providerOrganization?.allowModifyContactMembershipEnabled == true

    var clinicPreferences: ViewModel.ClinicPreferences? = null
        set(value) {
            field = value
            // Every assignment, even of an equal value, requests a rebuild; AsyncEpoxyController
            // then runs buildModels off the main thread.
            requestModelBuild()
        }

    /**
     * Epoxy diffs rows by id, so each id must stay unique and unchanged between builds.
     */
    override fun buildModels() {
        sectionHeader {
            id("contacts")
            title(resources.getString(R.string.contacts))
        }
        settingsRow {
            id("additional_contact_fields")
            title(resources.getString(R.string.additional_contact_fields))
            clickListener { _, _, _, _ -> callBack.onAdditionalContactFieldsClicked() }
        }

        // Session.config is read on each build, so a changed flag shows up only on the next
        // rebuild.
        if (Session.config.allowShowAccountDeletion) {
            sectionHeader {
                id("clinic")
                title(resources.getString(R.string.clinic))
            }
            settingsRow {
                id("delete_organization")
                title(resources.getString(R.string.delete_organization))
                textColor(ContextCompat.getColor(context, R.color.red_7))
                clickListener { _, _, _, _ -> callBack.onDeleteOrganizationClicked() }
            }
        }
    }

    /**
     * Passes only the new checked state on; the button itself is not used.
     */
    private fun onContactMembershipCheckedChanged(checkedChangeListener: CompoundButton, isChecked: Boolean) {
        callBack.onContactMembershipToggled(isChecked)
    }

    /**
     * Implemented by the screen that owns this controller.
     */
    interface Callbacks {
        fun onDeleteOrganizationClicked()
        fun onAdditionalContactFieldsClicked()
        fun onContactMembershipToggled(enabled: Boolean)
    }
}
