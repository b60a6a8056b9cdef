/*
 * Builds the Epoxy model list for the auto-responder screen from the groups the fragment sets: one
 * row per group, a spacer, an add button and an HTML footer. Setting autoResponders schedules a
 * rebuild, which AsyncEpoxyController performs off the main thread. Row and add-button clicks are
 * reported through ResponderCallback.
 */
package com.zalrelin.messenger.normeMex

import android.content.res.Resources
import autoresponders.normeMexGroup
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.AppOrganizationHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.utils.formatHtml
import listitems.addButton
import listitems.footer
import widgets.space

class Controller(
    private val resources: Resources,
    private val callBack: ResponderCallback
) : AsyncEpoxyController() {
    var autoResponders: List<AutoRespondersQuery.NormeMexGroup>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        val normeMexGroups = autoResponders?.map { it.normeMexGroup }
            ?: emptyList()

        // An empty or null list builds no models at all, not even the add button or footer; the
        // fragment shows its interstitial in that case.
        if (normeMexGroups.isEmpty()) return

        val newPatientNormeMexTriggers = normeMexGroups
            .first()
            .triggers
            .mapNotNull { it.onNewPatientNormeMexTrigger }

        // The whole list's mode comes from the first group alone: if any trigger of that group is
        // a new-patient trigger, every row, the add button text and the footer use the
        // auto-welcome variants.
        val isAutoWelcome = newPatientNormeMexTriggers.isNotEmpty()

        normeMexGroups.forEach { normeMex ->
            normeMexGroup {
                // Model ids join id and title, e.g. id "7" and title "Away" give "7Away", so a
                // renamed group gets a new model id.
                id(normeMex.id + normeMex.title)
                normeMexGroup(normeMex)
                clickListener { _, _, _, _ ->
                    callBack.onEditClick(
                        normeMex = normeMex,
                        autoWelcome = isAutoWelcome
                    )
                }
            }
        }

        space {
            id("space")
        }

        addButton {
            id("add")
            text(
                if (isAutoWelcome) {
                    resources.getString(R.string.provider_onboarding_autoresponders_auto_welcome_create_first)
                } else {
                    resources.getString(R.string.provider_onboarding_autoresponders_create_first)
                }
            )
            clickListener { _, _, _, _ -> callBack.onAddClick(isAutoWelcome) }
        }

        // The organization's support URL is passed as a format argument to the description string,
        // which the footer renders as HTML.
        val normeMexText = if (isAutoWelcome) {
            resources.getString(
                R.string.provider_onboarding_autoresponders_auto_welcome_description,
                AppOrganizationHolder.getOrganization()?.supportLinks?.autoWelcomeMessageURL
            )
        } else {
            resources.getString(
                R.string.provider_onboarding_autoresponders_description,
                AppOrganizationHolder.getOrganization()?.supportLinks?.autoRespondersURL
            )
        }

        footer {
            id("footer")
            html(formatHtml(normeMexText))
        }
    }

    /**
     * Implemented by the fragment's CallbackAdapter; autoWelcome carries the mode computed in
     * buildModels.
     */
    interface ResponderCallback {
        fun onEditClick(normeMex: NormeMexGroup, autoWelcome: Boolean)
        fun onAddClick(autoWelcome: Boolean)
    }
}
