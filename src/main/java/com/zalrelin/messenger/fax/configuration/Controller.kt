/*
 * Builds the Epoxy rows of a fax number's settings screen from the query data in
 * provisionedNumberSettings: the number, its label, the owner, extra members, conversation tags
 * and contact tags. Every row tap is forwarded to Callback, and the host decides what happens
 * next. The owner and member sections appear only when the session's provider organization allows
 * viewing endpoint owners and the session has another individual entity. Callers must set the data
 * and then request a model build, because buildModels adds nothing while the data is null.
 */
package com.zalrelin.messenger.fax.configuration

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.conversation.fromPlainEntity as toSimpleEntityFromPlain
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.fragment.SettingValue
import app.ui.models.CallToActionModel_
import app.ui.models.HeaderItem_ as HeaderHolder_
import app.ui.models.PersonWithSubtitleModel_
import app.ui.models.TextItem_ as TextHolder_
import app.ui.models.TextItem
import spruce.TextFieldBase_ as TextFieldModel_
import chips.ChipListModel_

class Controller(
    private val resources: Resources,
    private val callBack: Callback,
) : AsyncEpoxyController() {

    /**
     * A plain var with no setter logic, so assigning it does not rebuild the list. A model build
     * has to be requested afterwards.
     */
    var provisionedNumberSettings: ProvisionedNumberSettingsScreenQuery.Data? = null

    override fun buildModels() {
        // With no data yet, the method returns before adding any model, leaving the list empty.
        val settings = provisionedNumberSettings ?: return
        val options = settings.contact.fragment_contact

        HeaderHolder_().id("header_fax_number").label(resources.getString(R.string.fax_number)).addTo(this)

        // Both actions pass the whole query data rather than just the number: copy goes to
        // onFaxNumberClick, add-to-contact to onFaxNumberLongClick.
        TextFieldModel_().id("fax_number")
            .number(options.displayValue)
            .onTapCopy { model, holder, view, _ ->
                callBack.onFaxNumberClick(settings)
            }
            .onTapAddToContact { model, holder, view, _ ->
                callBack.onFaxNumberLongClick(settings)
            }
            .addTo(this)

        // Null when there is no owner or no plainEntity. In that case the owner row is skipped and
        // the member filter below compares against a null id.
        val ownerEntity = options.owner?.plainEntity?.let { owner ->
            owner.toSimpleEntityFromPlain()
        }

        HeaderHolder_().id("fax_label").label(resources.getString(R.string.label)).addTo(this)

        // The id embeds the contact id and the label, so a renamed label gives a new id and a new
        // item. A null label puts "null" in the id but shows empty text.
        TextHolder_().id("label_${options.id}_${options.label}")
            .text(options.label.orEmpty())
            .transitionName(resources.getString(R.string.hint_fax_number_label))
            .fontFamily("fax_label")
            .onTap { model, holder, view, _ ->
                callBack.onToggleChanged(holder)
            }
            .addTo(this)

        val providerOrganization = SessionUtils.getProviderOrganization()
        // Falls back to false when no provider organization is available, which hides the owner
        // and member sections.
        val canSeeEndpointOwner = providerOrganization?.allowViewEndpointOwnersAndMembers ?: false

        if (canSeeEndpointOwner && !SessionUtils.hasNoOtherIndividualEntity()) {
            if (ownerEntity != null) {
                HeaderHolder_().id("owned_by").label(resources.getString(R.string.owned_by)).addTo(this)
                // The string passed through transitionName is non-empty only when thread
                // assignment is allowed and the owner is not the organization itself. For example,
                // autoAssignConversations true formats auto_assignment with R.string.on.
                PersonWithSubtitleModel_().id("owner-${ownerEntity.id}-${options.id}")
                    .name(ownerEntity.name.orEmpty())
                    .transitionName(
                        if (SessionUtils.getProviderOrganization()?.allowThreadAssignment == true
                            && ownerEntity.id != Session.getOrganizationId()) {
                                val lockName = if (options.autoAssignConversations) resources.getString(R.string.on) else resources.getString(
                                    R.string.off)
                                resources.getString(R.string.auto_assignment, lockName)
                        } else {
                            ""
                        }
                    )
                    .avatar(ownerEntity.avatar())
                    .onTap { model, holder, view, _ ->
                        ownerEntity?.let {
                            callBack.onEntityClick(it)
                        }
                    }
                    .addTo(this)
            }

            if (options.allowEditOwner) {
                CallToActionModel_().id("change-owner")
                    .text(resources.getString(R.string.change_owner))
                    .onTap { model, holder, view, _ ->
                        provisionedNumberSettings?.let {
                            it.contact?.fragment_contact?.let { item ->
                                callBack.onChangeOwner(item)}
                        }
                    }
                    .addTo(this)
            }
        }

        // A lazy sequence with the owner filtered out so the owner is not listed twice. It is not
        // cached: each any() and forEach below runs the filter and mapping again.
        val members = options.memberEntities.asSequence()
            .filterNot { it.entityDetail.id == ownerEntity?.id }
            .map { it.entityDetail.toSimpleEntityFromDetail() }

        // When there is no owner, a null id differs from the organization id, so the section can
        // still show. It needs at least one member or the right to edit members.
        if (ownerEntity?.id != Session.getOrganizationId() && canSeeEndpointOwner
            && !SessionUtils.hasNoOtherIndividualEntity()
            && (members.any() || options.allowEditMembers)
        ) {
            HeaderHolder_().id("header_member").label(resources.getString(R.string.additional_members)).addTo(this)

            members.forEach { member ->
                PersonWithSubtitleModel_().id("member-${member.id}")
                    .name(member.name)
                    .avatar(member.avatar())
                    .onTap { model, holder, view, _ ->
                        callBack.onEntityClick(member)
                    }
                    .addTo(this)
            }

            if (options.allowEditMembers) {
                // The id is built from the owner id and every member id, so any change in
                // membership yields a new id. For owner 7 with members 3 and 9 it is
                // "edit-members-7-3-9-", and with no owner it starts "edit-members-null-".
                CallToActionModel_().id(
                    StringBuilder().apply {
                        append("edit-members-${ownerEntity?.id}-")
                        members.forEach {
                            append("${it.id}-")
                        }
                    }.toString()
                )
                    .text(
                        if (members.any()) {
                            resources.getString(R.string.edit_additional_members)
                        } else {
                            resources.getString(R.string.add_teams_or_teammates)
                        }
                    )
                    .onTap { model, holder, view, _ ->
                        callBack.onEditMembers(options)
                    }
                    .addTo(this)
            }
        }

        HeaderHolder_().id("header_tags")
            .label(resources.getString(R.string.apply_tags_to_conversations))
            .addTo(this)

        val tags = options.tags

        // An empty list shows an add-tags call to action, otherwise a chip list. Both use id
        // "tags" because only one of them is added per build.
        if (tags.isEmpty()) {
            CallToActionModel_().id("tags")
                .text(resources.getString(R.string.add_tags))
                .transitionName("tag_container")
                .onTap { model, holder, view, _ ->
                    callBack.onAddTags(holder.binding.root, settings)
                }
                .addTo(this)
        } else {
            ChipListModel_().id("tags")
                .tags(tags)
                .tagType(ConversationDetail.TagType.CONVERSATION_TAG)
                .onTap { model, holder, view, _ ->
                    callBack.onAddTags(holder.binding.root, settings)
                }
                .addTo(this)
        }

        HeaderHolder_().id("header_entity_tags")
            .label(resources.getString(R.string.apply_tags_to_contacts))
            .addTo(this)

        val entityTags = options.entityTags

        // Mirrors the conversation tags block, but for contact tags routed to onEditTags. Both
        // branches share id "entity_tags".
        if (entityTags.isEmpty()) {
            CallToActionModel_().id("entity_tags")
                .text(resources.getString(R.string.add_tags))
                .transitionName("entity_tag_container")
                .onTap { model, holder, view, _ ->
                    callBack.onEditTags(holder.binding.root, settings)
                }
                .addTo(this)
        } else {
            ChipListModel_().id("entity_tags")
                .tags(entityTags)
                .tagType(ConversationDetail.TagType.CONTACT_TAG)
                .onTap { model, holder, view, _ ->
                    callBack.onEditTags(holder.binding.root, settings)
                }
                .addTo(this)
        }
    }

    /**
     * Walks the nullable chain down to the boolean setting value. It returns null as soon as any
     * link is missing.
     */
    fun ProvisionedNumberSettingsScreenQuery.Data.getSendCallsToVoiceMailSettingsValue(): SettingValue.OnBooleanSettingValue? {
        return this.sendCallsToVoicemail.setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue
    }

    fun ProvisionedNumberSettingsScreenQuery.Data.getTranscribeVoicemailValue(): SettingValue.OnBooleanSettingValue? {
        return this.transcribeVoicemail.setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue
    }

    /**
     * Reaches the value through onBooleanSetting and then reads onSelectableSettingValue. It is
     * null unless every link is present.
     */
    fun ProvisionedNumberSettingsScreenQuery.Data.getvoicemailOptionValue(): SettingValue.OnSelectableSettingValue? {
        return this.voicemailOption.setting.onBooleanSetting?.value?.settingValue?.onSelectableSettingValue
    }

    /**
     * Receives every row interaction from this controller, carrying either the full query data,
     * the contact fragment, a tapped entity, the row view or the label holder.
     */
    interface Callback {
        fun onFaxNumberClick(fax: ProvisionedNumberSettingsScreenQuery.Data)
        fun onFaxNumberLongClick(fax: ProvisionedNumberSettingsScreenQuery.Data)
        fun onChangeOwner(fax: Fragment_contact)
        fun onEntityClick(entity: SimpleEntity)
        fun onEditMembers(fax: Fragment_contact)
        fun onEditTags(view: View, fax: ProvisionedNumberSettingsScreenQuery.Data)
        fun onAddTags(view: View, fax: ProvisionedNumberSettingsScreenQuery.Data)
        fun onToggleChanged(holder: TextItem.Holder)
    }
}
