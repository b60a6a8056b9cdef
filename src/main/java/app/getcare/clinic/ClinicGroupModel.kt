/*
 * Builds the child models for one connected organization shown as an Epoxy group. The possible
 * children are an avatar image, the display name, and one tappable row per care link, with
 * dividers only between rows. createModels returns the list in the form the group's constructor
 * takes.
 */
package app.getcare.clinic

import android.net.Uri
import app.clinic.ClinicImageModel_
import app.clinic.ClinicNameModel_
import app.ui.models.TextWithLiveIconModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList
import com.zalrelin.messenger.getcare.Controller.CareCallbacks
import profile.sections.SectionDividerModel_

@EpoxyModelClass(layout = R.layout.model_clinic_group)
abstract class ClinicGroupModel(clinicModels: List<EpoxyModel<*>>) : EpoxyModelGroup(R.layout.model_clinic_group, clinicModels) {

    companion object {
        fun createModels(
            clinic: OrganizationsList.ConnectedOrganization,
            callbacks: CareCallbacks
        ): List<EpoxyModel<*>> {
            val models = mutableListOf<EpoxyModel<*>>()
            // The image is added only when an avatar exists. Its id combines the clinic id with
            // the avatar's initials.
            clinic.avatarObject?.avatar?.let {
                models.add(
                    ClinicImageModel_()
                        .id(clinic.id, it.initials)
                        .avatar(it)
                )
            }
            // The name row is added only when displayName is not null, and is shown at 24 sp.
            clinic.displayName?.let {
                models.add(
                    ClinicNameModel_().id(clinic.id, it)
                        .text(clinic.displayName ?: "")
                        .textSize(24F)
                )
            }
            val links = clinic.getCareLinks
            val size = links.size
            // Each link row calls callbacks.onLinkClick with the view and the link's url when
            // tapped. Its id combines the clinic id with the link title.
            links.forEachIndexed { index, link ->
                models.add(
                    TextWithLiveIconModel_()
                        .id(clinic.id, link.title)
                        .label(link.iconURL)
                        .itemText(link.title)
                        .textSize(17F)
                        .onTap { _, _, view, _ -> callbacks.onLinkClick(view, link.url) }
                        // Android a11y: set tel scheme content description to "Call (Clinic Name)"
                        .onBind { _, holder, _ ->
                            if (Uri.parse(link.url).scheme?.lowercase() == "tel") {
                                // The scheme is lowercased, so "TEL:" also matches. For a clinic
                                // named "North" this gives "Call North"; without a display name,
                                // the link title is used.
                                holder.binding.root.contentDescription = clinic.displayName?.let { "Call $it" } ?: link.title
                            } else {
                                holder.binding.root.contentDescription = link.title
                            }
                        }
                )

                // Dividers go only between rows. Three links give two dividers, after indexes 0
                // and 1. One link or none gives no divider.
                if (index < size - 1) {
                    models.add(SectionDividerModel_())
                }
            }
            return models
        }
    }
}
