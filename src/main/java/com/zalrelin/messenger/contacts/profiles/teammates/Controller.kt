/*
 * Builds the Epoxy list for a teammate profile: an About header and a markdown body from the
 * profile's bio, then, when showContactInfo is set, a Contact header and one row per endpoint,
 * grouped by channel. Assigning entityProfile does not rebuild by itself, because the property has
 * no custom setter. A build must be requested afterwards. Tapping an endpoint row hands the
 * profile, converted to a SimpleEntity, and the tapped endpoint to the EndpointClickListener.
 */
package com.zalrelin.messenger.contacts.profiles.teammates

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromProfile as toSimpleEntityFromProfile
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import app.contact.detail.ContactDetailSimpleModel_
import app.ui.models.HeaderItem_ as HeaderHolder_
import app.ui.models.MarkdownTextModel_
class Controller(
    private val context: Context,
    private val showContactInfo: Boolean,
    private val resources: Resources,
    private val callBack: EndpointClickListener
) :
    AsyncEpoxyController() {

    interface EndpointClickListener {
        fun onEndpointClick(entity: SimpleEntity, endpoint: Endpoint)
    }

    /**
     * While this is null, buildModels adds no models at all.
     */
    var entityProfile: EntityProfile? = null

    /**
     * Renders one endpoint row. Index is the row's position within its own channel group, so only
     * the first row of each group (index 0) keeps its action shown. Email rows get a fixed email
     * label, SMS and voice rows share the verified mobile number label, and other channels use the
     * endpoint's own label.
     */
    private fun addItem(entity: SimpleEntity, endpoint: Endpoint, index: Int) {
        ContactDetailSimpleModel_()
            .apply {
                // Combines the endpoint id with its address, so each endpoint gets its own model
                // id.
                id("${endpoint.id} - ${endpoint.addressableValue}")
                text(endpoint.displayValue)
                label(
                    when (endpoint.channel) {
                        ChannelType.EMAIL -> resources.getString(R.string.email)
                        ChannelType.SMS,
                        ChannelType.VOICE -> resources.getString(R.string.verified_mobile_number)
                        else -> endpoint.label
                    }
                )
                hideIcon(true)
                hideAction(index > 0)
                // Channels with no icon mapping get 0, which is not a valid resource id.
                actionIcon(
                    when (endpoint.channel) {
                        ChannelType.EMAIL -> R.drawable.ic_email
                        ChannelType.SMS -> R.drawable.ic_sms
                        ChannelType.VOICE -> R.drawable.ic_call
                        ChannelType.APP -> R.drawable.ic_lock
                        ChannelType.FAX -> R.drawable.ic_fax
                        else -> 0
                    }
                )
                iconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutral_5)))
                onTap { _, _, _, _ -> callBack.onEndpointClick(entity, endpoint) }
                onAction { _, _, _, _ -> }
            }
            .addTo(this)
    }

    override fun buildModels() {
        entityProfile?.let { entityProfile ->
            // About header
            HeaderHolder_().apply {
                id("header_about")
                label(resources.getString(R.string.section_about))
            }.addTo(this)

            // About body
            MarkdownTextModel_().apply {
                id("about_body")
                hint(resources.getString(R.string.section_about))
                // Reads the bio through the controller property. If any link in the chain is null,
                // the body gets empty markdown.
                contentMarkdown(
                    this@Controller.entityProfile?.teammateComponents?.teammateProfileComponents?.bioMarkdown
                        ?: ""
                )
            }.addTo(this)

            if (showContactInfo) {
                val endpoints = entityProfile.endpoints.map { it.endpoint }
                val entity = entityProfile.toSimpleEntityFromProfile()
                // Contact Information header section
                if (endpoints.any()) {
                    HeaderHolder_().apply {
                        id("header_contact")
                        label(resources.getString(R.string.contact))
                    }.addTo(this)
                }

                // Groups are emitted in a fixed order: APP, SMS, VOICE, EMAIL, FAX. Indexes
                // restart for each group. For example, two SMS endpoints and one email get indexes
                // 0, 1 and 0, so two of the three rows show their action.
                endpoints.filter { it.channel == ChannelType.APP }.forEachIndexed { index, app ->
                    addItem(entity, app, index)
                }
                endpoints.filter { it.channel == ChannelType.SMS }.forEachIndexed { index, sms ->
                    addItem(entity, sms, index)
                }
                endpoints.filter { it.channel == ChannelType.VOICE }.forEachIndexed { index, voice ->
                    addItem(entity, voice, index)
                }
                endpoints.filter { it.channel == ChannelType.EMAIL }.forEachIndexed { index, email ->
                    addItem(entity, email, index)
                }
                endpoints.filter { it.channel == ChannelType.FAX }.forEachIndexed { index, fax ->
                    addItem(entity, fax, index)
                }
            }
        }
    }

}
