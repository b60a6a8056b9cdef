/*
 * Builds the care-team list from patientOrganizationList, which the owner replaces and then
 * follows with requestModelBuild. buildModels picks the organization whose id equals the session's
 * organization id and reads its connected organizations. If there are any, it adds a header, one
 * group model per connected organization that yields models, and a join card whose three listeners
 * forward clicks to CareCallbacks. backgroundColor is resolved once when the controller is built
 * and reused on every header bind.
 */
package com.zalrelin.messenger.getcare

import android.content.Context
import android.content.res.Resources
import android.view.View
import app.getcare.clinic.ClinicGroupModel as ConnectedOrganizationModel
import app.getcare.clinic.ClinicGroupModel_ as ConnectedOrganizationGroup
import app.clinic.JoinClinicCardModel_ as JoinClinicModel
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList
import androidx.core.content.ContextCompat
import app.ui.models.HeaderItem_ as HeaderHolder

class Controller(
    context: Context,
    private val resources: Resources,
    private val callBack: CareCallbacks
) : AsyncEpoxyController() {

    /**
     * Read once from the constructor's context, so later theme changes don't reach already-built
     * headers.
     */
    val backgroundColor = ContextCompat.getColor(context, R.color.neutral_1)

    /**
     * The owner assigns a new list rather than mutating this one, then requests a rebuild.
     */
    var patientOrganizationList: List<OrganizationsList.Organization> = mutableListOf()

    /**
     * Only the organization matching Session.getOrganizationId() is used; if none matches, or it has no
     * patient side, the list is empty and nothing is built.
     */
    override fun buildModels() {
        val connectedOrgs = patientOrganizationList
            .find { it.id == Session.getOrganizationId() }
            ?.onPatientOrganization
            ?.connectedOrganizations
            .orEmpty()

        // With no connected organizations, nothing is added at all, including the join card.
        if (connectedOrgs.isNotEmpty()) {
            HeaderHolder().also {
                it.id("clinics")
                it.label(resources.getString(R.string.your_care_team))
                it.onBind { _, view, _ ->
                    view.binding.root.setBackgroundColor(backgroundColor)
                }
                add(it)
            }
            // Ids come from the position in connectedOrgs, so a skipped entry leaves a gap: if
            // entry 1 yields no models, the groups get ids 0 and 2.
            connectedOrgs.forEachIndexed { index, connected ->
                ConnectedOrganizationModel.createModels(connected, callBack).takeIf { it.isNotEmpty() }?.let {
                    ConnectedOrganizationGroup(it).also { carousel ->
                        carousel.id(index)
                        add(carousel)
                    }
                }
            }

            JoinClinicModel().also {
                it.id("join_clinic")
                // The whole card maps to onOpenClick, the link entry to onTeamClick and the phone
                // entry to onPhoneClick. onLinkClick is not called here; callBack is also passed
                // to createModels.
                it.clickListener { _, _, clickedView, _ ->
                    callBack.onOpenClick(clickedView)
                }
                it.enterLinkClickListener { _, _, clickedView, _ ->
                    callBack.onTeamClick(clickedView)
                }
                it.enterPhoneClickListener { _, _, clickedView, _ ->
                    callBack.onPhoneClick(clickedView)
                }
                add(it)
            }
        }
    }

    interface CareCallbacks {
        fun onLinkClick(clickedView: View, url: String)
        fun onTeamClick(clickedView: View)
        fun onPhoneClick(clickedView: View)
        fun onOpenClick(clickedView: View)
    }
}
