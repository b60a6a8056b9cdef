/*
 * Builds the list of Epoxy models for a contact detail screen from an entity query result.
 * buildModels passes the controller's fields to the companion's populateModels, which appends
 * models in a fixed order: a hidden-fields notice, a clinic profile link, a details section,
 * contact rows, share and save actions, deactivated accounts, a delete option, contact members,
 * the connection time and recent activity. Every tap is forwarded to the Callback, which owns all
 * actions. simpleEntity and entityData must be assigned before a build. EntityData fills in
 * contact members from the query entity when none are supplied.
 */
package com.zalrelin.messenger.contacts.detail

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.conversation.fromEntityQueryEntity as toSimpleEntityFromQuery
import com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisioned
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.search.SearchSelection
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.formatForDisplay
import app.contact.detail.ContactDetailSimpleModel
import app.contact.detail.ContactDetailSimpleModel_
import app.contact.detail2.ContactTagsModel_ as ContactTagsModelBuilder
import app.ui.models.CallToActionModel
import app.ui.models.CallToActionModel_
import app.ui.models.AccountStatusModel_
import app.ui.models.EndpointItem
import app.ui.models.EndpointItem_
import app.ui.models.EndpointItem as EndpointModel
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.PersonWithSubtitleModel
import app.ui.models.PersonWithSubtitleModel_
import app.ui.models.TextItem_ as TextHolder
import app.ui.models.TextWithIconModel
import app.ui.models.TextWithIconModel_
import app.ui.models.TextWithLabelModel
import app.ui.models.TextWithLabelModel_
import profile.sections.SpaceSectionModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Apart from its constructor arguments, the only state is the two public fields. Each build reads
 * them again, so a new build always reflects their current values.
 */
class Controller(
    private val context: Context,
    private val resources: Resources,
    private val dobFormatter: SimpleDateFormat,
    private val callBack: Callback
) : AsyncEpoxyController() {

    /**
     * Must be assigned before the first build, because buildModels reads it and a lateinit read
     * throws if it was never set. It is the search target for the recent-activity icon and is
     * checked for saved when there is no query data.
     */
    lateinit var simpleEntity: SimpleEntity
    /**
     * When this is null, or its queryEntity is null, no models are added. Assigning it does not
     * rebuild the list by itself; the caller must request a model build.
     */
    var entityData: EntityData? = null

    /**
     * Receives every user action from the built rows. The controller never changes data itself, so
     * each action's outcome is decided here.
     */
    interface Callback {
        fun onTagsClicked(tagsContainer: View, simpleEntity: SimpleEntity)
        fun onContactInfoClicked(entity: EntityQuery.Entity, contactInfo: ContactInfoNonProvisioned)
        /**
         * isBlocked is the blocked state computed when the row was built, not a value read at tap
         * time.
         */
        fun onContactInfoToggled(
            entity: EntityQuery.Entity,
            contactInfo: ContactInfoNonProvisioned,
            endpointHolder: EndpointModel.EndpointHolder,
            isBlocked: Boolean
        )

        fun onDeleteContact(entity: EntityQuery.Entity)
        fun onClinicProfileClicked(entityId: String)
        fun onShareContactLink(view: View, contactEntity: SimpleEntity)
        fun onCreateNewContact(contactEntity: SimpleEntity)
        fun onAddToExistingContact(contactEntity: SimpleEntity)
        fun onMemberSelected(contactEntity: SimpleEntity)
        fun onEditContactMembers(entityData: EntityData)
    }

    /**
     * Wraps the query result together with the blocked endpoint list and contact members used by
     * the contact rows and the members section.
     */
    data class EntityData(
            var queryEntity: EntityQuery.Entity? = null,
            val blockedEndpoints: List<BlockedInboundEndpointsQuery.BlockedInboundEndpoint> = listOf(),
            var contactMembers: List<SimpleEntity>? = null
    ) {
        /**
         * Members are derived only when none are passed in, so an explicitly passed empty list
         * stays empty. Because copy() passes the current contactMembers, a copied instance keeps
         * its members rather than deriving them again from a changed queryEntity.
         */
        init {
            if (contactMembers == null) {
                contactMembers = queryEntity?.protectedFieldsAccess?.protectedFields?.contactMembers?.map { it.entityDetail.toSimpleEntityFromDetail() }
            }
        }
    }

    companion object {
        /**
         * Every input is a parameter, so this can fill any ModelCollector and not only this
         * controller. Models are added in the order they appear on screen, and Epoxy ids must stay
         * unique within one build.
         */
        fun populateModels(
            controller: ModelCollector,
            context: Context,
            resources: Resources,
            dobFormatter: SimpleDateFormat,
            simpleEntity: SimpleEntity,
            entityData: EntityData?,
            callBack: Callback
        ) {

            // With no query entity, no model is added, whether or not simpleEntity is saved.
            val entity = entityData?.queryEntity
            if (entity == null) {
                if (!simpleEntity.saved) {
                    // We don't have any data for contact so nothing to display
                    doNothing(simpleEntity)
                }
            } else {
                // This query-derived copy is the one passed to the tag, share, create and
                // add-to-existing callbacks.
                val simpleEntityFromQuery = entity.toSimpleEntityFromQuery()
                // This flag controls three things: the hidden-fields notice, the custom field rows
                // and the contact members section.
                val canAccessFields = entity.protectedFieldsAccess.canAccess
                if (!canAccessFields) {
                    controller.add(
                            TextHolder().apply {
                                id("fields-hidden")
                                text(resources.getString(R.string.some_fields_hidden))
                                gravity(Gravity.CENTER)
                                textColor(ContextCompat.getColor(context, R.color.neutral_5))
                                textSizeOverride(14f)
                            }
                    )
                }

                // The clinic profile row appears only when the entity has a profile. The tap
                // passes only the entity id.
                if (entity.entityProfile != null) {
                    controller.add(
                            TextWithIconModel_().apply {
                                id("clinic_profile")
                                icon(R.drawable.ic_my_clinic)
                                text(resources.getString(R.string.clinic_profile))
                                onTap { _, _, _, _ ->
                                    callBack.onClinicProfileClicked(entity.id)
                                }
                                // Clearing the tint on every bind lets the icon show its own
                                // colours, including on a recycled view that had a tint before.
                                onBind { _, holder, _ ->
                                    holder.binding.icon.imageTintList = null
                                }
                            }
                    )
                }

                // Detail rows are collected here first, so the Details header is added only when
                // at least one row exists.
                val restOfTheModels = mutableListOf<EpoxyModel<*>>()
                // Age is the difference in years, lowered by one when today's day of the year
                // comes before the birth day of the year. For example, with 30 years apart, a
                // birth day of year 200 and today at day 150, the age is 30 − 1 = 29.
                entity.dob?.let { dob ->
                    val today = Calendar.getInstance()
                    val birthDate = Calendar.getInstance()
                    birthDate.set(dob.year, dob.month, dob.day)
                    var age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)

                    // The birthday hasn't come yet this year
                    if (today.get(Calendar.DAY_OF_YEAR) < birthDate.get(Calendar.DAY_OF_YEAR)) {
                        age -= 1
                    }
                    // Shows the formatted birth date, then the localized age label and the number
                    // in parentheses.
                    var contactDetail =
                        dobFormatter.format(birthDate.time) + " (${resources.getString(R.string.age)} $age)"
                    restOfTheModels.add(
                            ContactDetailSimpleModel_().apply {
                                id("dob")
                                text(contactDetail)
                                label(resources.getString(R.string.date_of_birth))
                                // The leading icon is hidden and the calendar icon is shown in the
                                // action slot instead, tinted with the neutral colour.
                                hideIcon(true)
                                hideAction(false)
                                actionIcon(R.drawable.ic_calendar_clinic)
                                iconTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutral_5)))
                            }
                    )
                }

                // UNKNOWN gets no row. OTHER shows the free-text detail, or the localized "custom"
                // string when that detail is null or empty. Any other value shows its raw value
                // lowercased with the first letter capitalised, so a raw "XYZ" becomes "Xyz".
                if (entity.gender != Gender.UNKNOWN) {
                    val gender = if (entity.gender == Gender.OTHER) {
                        val genderDetail = entity.genderDetail
                        if (!genderDetail.isNullOrEmpty()) {
                            genderDetail
                        } else {
                            resources.getString(R.string.custom)
                        }
                    } else {
                        entity.gender.rawValue.lowercase(Locale.ENGLISH).capitalize()
                    }
                    restOfTheModels.add(
                            TextWithLabelModel_().apply {
                                id("gender")
                                text(gender ?: "")
                                hint(resources.getString(R.string.gender))
                            }
                    )
                }

                // Tags only apply to saved contacts. Existing tags are shown without chips, and
                // with no tags a call-to-action is shown instead. Only one of the two is added, so
                // sharing the id "tags" causes no clash. Both pass the tapped root view to the
                // callback.
                if (entity.saved) {
                    if (entity.tags.isNotEmpty()) {
                        restOfTheModels.add(
                                ContactTagsModelBuilder().apply {
                                    id("tags")
                                    tags(entity.tags)
                                    showChips(false)
                                    clickListener { _, holder, _, _ ->
                                        callBack.onTagsClicked(holder.binding.root, simpleEntityFromQuery)
                                    }
                                }
                        )
                    } else {
                        restOfTheModels.add(
                                CallToActionModel_().apply {
                                    id("tags")
                                    // The transition name lets the callback animate from this row
                                    // using the root view it receives.
                                    transitionName("tag_container")
                                    text(context.getString(R.string.add_contact_tags))
                                    onTap { _, holder, _, _ ->
                                        callBack.onTagsClicked(holder.binding.root, simpleEntityFromQuery)
                                    }
                                }
                        )
                    }
                }

                // Fields with empty values are dropped before indexing, so the index counts only
                // shown fields. For example, fields A="" and B="x" give B the index 0. Including
                // the index in the id keeps ids distinct when two fields share a name and value.
                if (canAccessFields) {
                    entity.protectedFieldsAccess.protectedFields?.customFields?.let {
                        it.filter { field -> field.value.isNotEmpty() }
                                .forEachIndexed { index, field ->
                                    restOfTheModels.add(
                                            TextWithLabelModel_().apply {
                                                id("$index + ${field.value} + ${field.name}")
                                                text(formatForDisplay(field.value))
                                                hint(field.name)
                                            }
                                    )
                                }
                    }
                }

                // The header is added before the buffered rows so it sits above them.
                if (restOfTheModels.isNotEmpty()) {
                    controller.add(
                            HeaderHolder().apply {
                                id("details_header")
                                label(resources.getString(R.string.details))
                            }
                    )
                    for (model in restOfTheModels) {
                        controller.add(model)
                    }
                }

                // The Contact header is added even when the entity has no phone, fax or email
                // rows.
                controller.add(
                        HeaderHolder().apply {
                            id("contact_header")
                            label(resources.getString(R.string.contact))
                        }
                )

                Controller.addContactInfoRows(entityData, controller, callBack, entity)

                // The spacer's height is 24dp converted to pixels, so a density of 2.0 gives 48
                // px. The background colour and height are applied on each bind, so they hold on
                // recycled views.
                controller.add(
                        SpaceSectionModel().apply {
                            id("space")
                            setDrawDivider(false)
                            setOnBindListener { _, holder, _ ->
                                holder.binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.headerBackgroundColor))
                                holder.binding.root.layoutParams.height =
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
                                        .toInt()
                            }
                        }
                )

                // The share link is offered for every entity that has query data, saved or not.
                controller.add(
                        CallToActionModel_().apply {
                            id("copy")
                            transitionName("copy_contact")
                            text(context.getString(R.string.share_contact_link))
                            onTap { _, holder, _, _ ->
                                callBack.onShareContactLink(holder.binding.root, simpleEntityFromQuery)
                            }
                        }
                )

                // Unsaved entities can be offered two actions, create and add-to-existing. Each
                // one is shown only when its own permission flag is set.
                if (!entity.saved) {
                    if (entity.allowCreateNewEntity) {
                        controller.add(
                                CallToActionModel_().apply {
                                    id("create_new")
                                    text(resources.getString(R.string.create_new_contact))
                                    onTap { _, _, _, _ ->
                                        callBack.onCreateNewContact(simpleEntityFromQuery)
                                    }
                                }
                        )
                    }

                    if (entity.allowAddToExistingEntity) {
                        controller.add(
                                CallToActionModel_().apply {
                                    id("add_to_existing")
                                    text(resources.getString(R.string.add_to_existing_contact))
                                    onTap { _, _, _, _ ->
                                        callBack.onAddToExistingContact(simpleEntityFromQuery)
                                    }
                                }
                        )
                    }
                }

                // Display deactivated accounts on the profile
                entity.deactivatedAccounts?.forEachIndexed { index, account ->
                    val deletedOn = account.deletedOn
                    // An account with no deletedOn counts as deactivated. Its second line shows
                    // the deletion-requested date, while other accounts show their deletion date.
                    // Timestamps are converted to Long before being formatted as short dates.
                    val deactivated = deletedOn == null
                    val createdOn =
                        DateFormatter.formatShortDate(account.createdOnTimestamp.toLong())

                    val description = StringBuilder(resources.getString(R.string.created_on, createdOn))
                    if (deactivated) {
                        description.append("\n")
                                   .append(
                                           resources.getString(
                                                   R.string.deletion_requested_on,
                                                   DateFormatter.formatShortDate(account.deletionRequestedOnTimestamp.toLong())
                                           )
                                   )
                    } else if (deletedOn != null) {
                        description.append("\n")
                                   .append(
                                           resources.getString(
                                                   R.string.deleted_on,
                                                   DateFormatter.formatShortDate(deletedOn.toLong())
                                           )
                                   )
                    }
                    // The status label follows the same deletedOn check as the subtitle, so the
                    // two always agree.
                    val status = if (deactivated) {
                        resources.getString(R.string.deactivated)
                    } else {
                        resources.getString(R.string.deleted)
                    }
                    controller.add(
                            AccountStatusModel_().apply {
                                // The index is included in the id, so two entries with the same
                                // account ID still get distinct ids.
                                id("$index - ${account.accountID}")
                                title(resources.getString(R.string.spruce_account))
                                subtitle(description.toString())
                                status(status)
                            }
                    )
                }
                // The delete row is added for every saved contact. allowDelete only switches its
                // colour between red and neutral, and a tap still reaches onDeleteContact, so the
                // callback must check the permission.
                if (entity.saved) {
                    controller.add(
                            HeaderHolder().apply {
                                id("more_options")
                                label(resources.getString(R.string.action_more_options))
                            }
                    )
                    controller.add(
                            CallToActionModel_().apply {
                                id("delete_option")
                                text(resources.getString(R.string.delete_contact))
                                textColor(if (entity.allowDelete) R.color.red_7 else R.color.neutral_8)
                                onTap { _, _, _, _ ->
                                    callBack.onDeleteContact(entity)
                                }
                            }
                    )
                }

                // The members section needs three things at once: field access, an organization
                // that is a ProviderOrganization, and contact membership enabled for it.
                val organization = Session.getOrganization()
                val providerOrganization = if (organization is ProviderOrganization) {
                    organization
                } else {
                    null
                }
                // A null member list is treated as empty, so the checks below need no null
                // handling.
                val contactMembers = entityData?.contactMembers ?: listOf()

                if (canAccessFields
                    && providerOrganization != null
                    && providerOrganization.contactMembershipEnabled
                ) {
                    // The section appears when there are members to show, or when members can be
                    // added even though the list is empty.
                    if (contactMembers.isNotEmpty() || entity.allowModifyContactMembers) {
                        controller.add(
                                HeaderHolder().apply {

                                    id("contact-members")
                                    label(resources.getString(R.string.contact_members))
                                }
                        )

                        contactMembers.forEach { simpleEntity ->
                            controller.add(
                                    PersonWithSubtitleModel_().apply {
                                        // Each member's id comes from its entity id, so a
                                        // duplicate member in the list would produce a duplicate
                                        // id.
                                        id("member-contact-${simpleEntity.id}")
                                        name(simpleEntity.name)
                                        avatar(simpleEntity.avatar())
                                        // Tapping either the row or the avatar opens the same
                                        // member.
                                        onTap { _, _, _, _ ->
                                            callBack.onMemberSelected(simpleEntity)
                                        }
                                        onTapAvatar { _, _, _, _ ->
                                            callBack.onMemberSelected(simpleEntity)
                                        }
                                    }
                            )
                        }

                        // The button reads "add" when the list is empty and "edit" otherwise. Its
                        // id includes the member count, so Epoxy treats it as a new model when the
                        // count changes.
                        if (entity.allowModifyContactMembers) {
                            controller.add(
                                    CallToActionModel_().apply {
                                        id("edit-contact-members-${contactMembers.size}")
                                        text(
                                            if (contactMembers.isEmpty()) {
                                                resources.getString(R.string.add_members)
                                            } else {
                                                resources.getString(R.string.edit_members)
                                            }
                                        )
                                        // entityData cannot be null here, because entity was read
                                        // from it above.
                                        onTap { _, _, _, _ ->
                                            callBack.onEditContactMembers(entityData!!)
                                        }
                                    }
                            )
                        }
                    }
                }

                // The connection row appears only when a connected timestamp exists. It is
                // formatted the same way as the account dates.
                entity.connectedTimestamp?.let {
                    controller.add(
                            TextHolder().apply {
                                id("connected")
                                text(
                                    resources.getString(
                                            R.string.connected_with_your_clinic,
                                            DateFormatter.formatShortDate(it.toLong())
                                    )
                                )
                            }
                    )
                }

                // The value is false when associatedThreads is null or has no edges.
                val hasThreads = entity.associatedThreads?.let {
                    it.edges.isNotEmpty()
                } ?: false
                controller.add(
                        HeaderHolder().apply {
                            id("recent_activity")
                            label(resources.getString(R.string.recent_activity))
                            // With no threads, 0 is passed instead of the search icon, but the tap
                            // handler is still set below.
                            iconRes(
                                if (hasThreads) {
                                    R.drawable.ic_search
                                } else {
                                    0
                                }
                            )
                            // The search opens on the simpleEntity field, not on the query-derived
                            // copy, and is limited to conversations.
                            onIconTap { _, _, _, _ ->
                                context.startActivity(
                                        NavigationIntents.createSearchIntent(
                                                context,
                                                SearchSelection.CONVERSATIONS_ONLY,
                                                simpleEntity
                                        )
                                )
                            }
                            // The header text gets a content description naming the contact, so
                            // accessibility services can announce it.
                            onBind { _, holder, _ ->
                                holder.binding.text.contentDescription =
                                    resources.getString(
                                            R.string.search_conversations_with,
                                            simpleEntityFromQuery.name
                                    )
                            }
                        }
                )
                // This placeholder text is shown only when there are no threads, pairing with the
                // missing search icon.
                if (!hasThreads) {
                    controller.add(
                            TextHolder().apply {
                                id("no_recent_activity")
                                gravity(Gravity.CENTER)
                                text(resources.getString(R.string.no_recent_activity))
                            }
                    )
                }
            }

        }

        private fun doNothing(simpleEntity: SimpleEntity) {
        }

        /**
         * Adds one EndpointItem per contact info, grouped by type. A row is highlighted when its
         * value exactly matches a blocked endpoint of the same type.
         */
        private fun addContactInfoRows(
            entityData: EntityData?,
            controller: ModelCollector,
            callBack: Callback,
            entity: EntityQuery.Entity
        ) {
            // The sequence is lazy, so each of the three type filters below walks the contacts
            // again. Types other than phone, fax and email are never shown.
            val contactInfos = entity.contacts.asSequence().map { it.contactInfoNonProvisioned }
            val inboundEndpoints = entity.endpoints.map { it.endpoint }.groupBy { it.id }
            // Blocked endpoints are split by type, so a value blocked as one type does not
            // highlight a row of another type. A null entityData means nothing is blocked.
            val blockedEndpoints = entityData?.blockedEndpoints ?: listOf()
            val blockedPhoneNumbers =
                blockedEndpoints.filter { it.type == BlockedInboundEndpointType.PHONE }.map { it.value }
            val blockedEmailAddresses =
                blockedEndpoints.filter { it.type == BlockedInboundEndpointType.EMAIL }.map { it.value }
            val blockedFaxNumbers =
                blockedEndpoints.filter { it.type == BlockedInboundEndpointType.FAX }.map { it.value }

            // Phone numbers are listed first, then fax numbers, then email addresses
            fun addContactInfoRow(contactInfo: ContactInfoNonProvisioned, isBlocked: Boolean) {
                // Fax labels are prefixed unless they already equal "Fax", ignoring case. A null
                // or empty label becomes "Fax", "Home" becomes "Fax - Home", and "fax" stays as it
                // is. Other types keep their label unchanged.
                val label = if (contactInfo.type == ContactType.FAX && !contactInfo.label.equals("Fax", true)) {
                    if (contactInfo.label.isNullOrEmpty()) {
                        "Fax"
                    } else {
                        "Fax - ${contactInfo.label}"
                    }
                } else {
                    contactInfo.label
                }
                controller.add(
                        EndpointItem_().apply {
                            // The highlight marks blocked rows, and the same flag is handed to the
                            // toggle callback.
                            highlighted(isBlocked)
                            // Joining the entity id and the contact id keeps row ids unique across
                            // contact infos of the same entity.
                            id(entity.id + contactInfo.id)
                            label(label)
                            endpoint(contactInfo.displayValue)
                            onTap { _, _, _, _ ->
                                callBack.onContactInfoClicked(entity, contactInfo)
                            }
                            // The holder is force-unwrapped, so it must be non-null when the more
                            // button is tapped.
                            onTapMore { _, endpointHolder, _, _ ->
                                callBack.onContactInfoToggled(
                                        entity,
                                        contactInfo,
                                        endpointHolder!!,
                                        isBlocked
                                )
                            }
                        }
                )
            }

            // This first loop adds the phone rows, before fax and email. Each contains check scans
            // the blocked list once per row.
            contactInfos.filter { it.type == ContactType.PHONE }.forEachIndexed { _, contactInfo ->
                addContactInfoRow(contactInfo, blockedPhoneNumbers.contains(contactInfo.value))
            }

            contactInfos.filter { it.type == ContactType.FAX }.forEachIndexed { _, contactInfo ->
                addContactInfoRow(contactInfo, blockedFaxNumbers.contains(contactInfo.value))
            }

            contactInfos.filter { it.type == ContactType.EMAIL }.forEachIndexed { _, contactInfo ->
                addContactInfoRow(contactInfo, blockedEmailAddresses.contains(contactInfo.value))
            }
        }
    }

    /**
     * AsyncEpoxyController builds models off the main thread, so the two fields should not be
     * reassigned while a build is running.
     */
    override fun buildModels() {
        populateModels(
                this,
                context,
                resources,
                dobFormatter,
                simpleEntity,
                entityData,
                callBack
        )
    }

}
