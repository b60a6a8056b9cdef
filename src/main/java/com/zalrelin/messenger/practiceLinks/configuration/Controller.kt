/*
 * Builds the Epoxy list for a practice link's settings screen from one mutable
 * PracticeLinkConfigurations held in link. buildModels lays out, in order, the link's URL with
 * copy, share and QR actions (skipped while provisioning), its label, the owner and additional
 * members (shown only when the provider organization's settings allow), and thread and contact
 * tags, each as either an add button or a chip list. Every tap is passed to the CallBack, which
 * holds all the behavior. requestModelBuild first rebinds the visible ViewRebindable rows, then
 * queues a rebuild and reports the link through onLinkUpdated.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import android.content.res.Resources
import android.view.View
import chips.ChipListModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import app.contact.form.ViewRebindable
import app.ui.models.CallToActionModel_ as CallToActionModel2
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2
import app.ui.models.TextItem
import app.ui.models.TextItem_ as TextModel_
import app.ui.models.TextWithIconModel_ as TextWithIconModel2

/**
 * provisioning is fixed at construction, so whether the URL section appears cannot change for this
 * controller's lifetime.
 */
class Controller(
    private val resources: Resources,
    private val provisioning: Boolean,
    private val callBack: CallBack
) : AsyncEpoxyController() {
    /**
     * Must be assigned before the first build or requestModelBuild; reading a lateinit property
     * that was never set throws UninitializedPropertyAccessException.
     */
    lateinit var link: PracticeLinkConfigurations
    override fun buildModels() {
        // Snapshot of the link used by this build; change-owner and edit-members read the current one
        val link = this.link
        // While provisioning, the header, URL row and the three action rows are left out, so the
        // list starts at the label header.
        if (!provisioning) {
            add(
                HeaderHolder()
                    .id("link_header")
                    .label(resources.getString(R.string.spruce_link))
            )
            add(
                TextModel_()
                    .id(link.url)
                    .text(link.url)
                    .onTap { holder, view, size, position ->
                        callBack.onLabelClick(link)
                    }
                    .onBind { _, holder, _ ->
                        holder.textView.run {
                            contentDescription = resources.getString(R.string.spruce_link)
                        }
                    }
            )
            add(
                TextWithIconModel2()
                    .contentDescription("copy_link")
                    .text(resources.getString(R.string.copy_link))
                    .icon(R.drawable.ic_copy_dark)
                    .onTap { _, _, _, _ ->
                        callBack.onCopyLink(link)
                    }
            )
            add(
                TextWithIconModel2()
                    .contentDescription("share_link")
                    .text(resources.getString(R.string.share_link))
                    .icon(R.drawable.ic_share)
                    .onTap { _, _, _, _ -> callBack.onShareLink(link) }
            )

            add(
                TextWithIconModel2()
                    .contentDescription("view_qr_code")
                    .text(resources.getString(R.string.view_qr_code))
                    .icon(R.drawable.ic_qr)
                    .onTap { _, _, _, _ ->
                        callBack.onViewQrCode(link)
                    }
            )
        }
        add(
            HeaderHolder()
                .id("link_label")
                .label(resources.getString(R.string.label))
        )
        add(
            TextModel_()
                .apply {
                    val label = link.label
                    // The id combines label and owner name, for example label "Front desk" with
                    // owner "Clinic" gives "label_Front desk_Clinic", so changing either one
                    // replaces the row.
                    id("label_${label}_${link.owner.name}")
                    text(label)
                    transitionName(resources.getString(R.string.hint_add_link_label))
                    fontFamily("link_label")
                }
                .onTap { _, holder, _, _ ->
                    callBack.onLabelChanged(holder!!)
                }
        )
        val linkOwner = link.owner
        val practiceConfiguration = SessionUtils.getProviderOrganization()
        // A missing provider organization counts as false, which hides both the owner and the
        // members sections below.
        val hasOtherIndividualEntities = practiceConfiguration?.allowViewEndpointOwnersAndMembers ?: false
        if (hasOtherIndividualEntities && !SessionUtils.hasNoOtherIndividualEntity()) {
            linkOwner?.let { owner ->
                add(
                    HeaderHolder()
                        .id("owned_by")
                        .label(resources.getString(R.string.owned_by))
                )
                add(
                    PersonWithSubtitleModel2()
                        .key("owner-${owner.id}")
                        .name(owner.name)
                        .transitionName(
                            if (
                                SessionUtils.getProviderOrganization()?.allowThreadAssignment == true
                                && link.owner.id != Session.getOrganizationId()
                            ) {
                                // When thread assignment is allowed and the owner is not the
                                // current organization, the auto_assignment string is filled with
                                // the on or off string from autoAssignConversations; otherwise an
                                // empty string is passed.
                                resources.getString(
                                    R.string.auto_assignment,
                                    if (link.autoAssignConversations) resources.getString(R.string.on) else resources.getString(R.string.off)
                                )
                            } else {
                                ""
                            }
                        )
                        .avatar(owner.avatar())
                        .onTap { _, _, _, _ -> callBack.onEntityClick(owner) }
                )
            }
            // This action sits inside the organization gate above, so allowChangeOwner true still
            // shows nothing when that gate is closed.
            if (this.link.allowChangeOwner) {
                add(
                    CallToActionModel2()
                        .contentDescription("change-owner")
                        .text(resources.getString(R.string.change_owner))
                        .onTap { _, _, _, _ ->
                            callBack.onChangeOwner(this.link)
                        }
                )
            }
        }
        // The owner is left out of the member list: with owner id A and members A and B, only B is
        // listed.
        val members = link.memberEntities.filter { it.id != linkOwner.id }
        // The section also appears with no other members if editing is allowed, so the edit action
        // can offer to add teams or teammates.
        if (hasOtherIndividualEntities && !SessionUtils.hasNoOtherIndividualEntity() && (members.isNotEmpty() || this.link.allowEditMembers)) {
            add(
                HeaderHolder()
                    .id("header_additional_member")
                    .label(resources.getString(R.string.additional_members))
            )
            members.forEach { entity ->
                add(
                    PersonWithSubtitleModel2()
                        .key("member-${entity.id}")
                        .name(entity.name)
                        .avatar(entity.avatar())
                        .onTap { _, _, _, _ -> callBack.onEntityClick(entity) }
                )
            }
            if (this.link.allowEditMembers) {
                add(
                    CallToActionModel2()
                        .contentDescription("edit-members")
                        .text(
                            if (members.isNotEmpty()) resources.getString(R.string.edit_additional_members) else resources.getString(R.string.add_teams_or_teammates)
                        )
                        .onTap { _, _, _, _ -> callBack.onEditMembers(this.link) }
                )
            }
        }

        add(
            HeaderHolder()
                .id("header_tags")
                .label(resources.getString(R.string.apply_tags_to_conversations))
        )

        // An empty tag list shows an add-tags action, and a non-empty one shows chips. Both taps
        // pass the row's root view, so the callback gets the view that was tapped.
        link.threadTags.toList().let { tags ->
            if (tags.isEmpty()) {
                add(
                    CallToActionModel2()
                        .contentDescription("tags")
                        .text(resources.getString(R.string.add_tags))
                        .transitionName("tag_container")
                        .onTap { _, holder, _, _ ->
                            callBack.onThreadTagsBound(holder.binding.root, link)
                        }
                )

            } else {
                add(
                    ChipListModel_()
                        .id("tags")
                        .tags(tags)
                        .tagType(ConversationDetail.TagType.CONVERSATION_TAG)
                        .onTap { _, holder, _, _ ->
                            callBack.onThreadTagsBound(holder.binding.root, link)
                        }
                )
            }
        }
        add(
            HeaderHolder()
                .id("header_entity_tags")
                .label(resources.getString(R.string.apply_tags_to_contacts))
        )

        // Same choice as for thread tags, but for contact tags with different model ids and the
        // CONTACT_TAG type.
        link.entityTags.toList().let { tags ->
            if (tags.isEmpty()) {
                add(
                    CallToActionModel2()
                        .contentDescription("entity-tags")
                        .text(resources.getString(R.string.add_tags))
                        .transitionName("entity_tag_container")
                        .onTap { _, holder, _, _ -> callBack.onEntityTagsBound(holder.binding.root, link) }
                )
            } else {
                add(
                    ChipListModel_()
                        .id("entity-tags")
                        .tags(tags)
                        .tagType(ConversationDetail.TagType.CONTACT_TAG)
                        .onTap { _, holder, _, _ -> callBack.onEntityTagsBound(holder.binding.root, link) }
                )
            }
        }
    }

    fun commitNow() {
        // Only the view holders bound at this moment are visited, so rows that are off screen are
        // not rebound.
        for (holder in adapter.boundViewHolders) {
            val model = holder.model
            if (model is ViewRebindable) {
                // Pushes the current model state into the on-screen view before the rebuild is
                // queued.
                model.rebindView(holder.itemView)
            }
        }
    }

    override fun requestModelBuild() {
        // The rebind runs before the rebuild request, so visible ViewRebindable rows are refreshed
        // even while the asynchronous build is still pending.
        commitNow()
        super.requestModelBuild()
        // The callback runs right after the build is requested, so it may fire before buildModels
        // has finished.
        callBack.onLinkUpdated(link)
    }

    /**
     * Default arguments are evaluated on each construction, so every new instance calls
     * currentEntities() and currentEntity() again. Equality as a data class compares all twelve
     * fields.
     */
    data class PracticeLinkConfigurations(
        var label: String = "",
        var path: String = "",
        var token: String = "",
        var url: String = "",
        var qrCodeURL: String = "",
        var threadTags: List<String> = ArrayList(),
        var entityTags: List<String> = ArrayList(),
        var allowEditMembers: Boolean = true,
        var memberEntities: MutableList<SimpleEntity> = currentEntities().toMutableList(),
        var allowChangeOwner: Boolean = true,
        var owner: SimpleEntity = currentEntity(),
        var autoAssignConversations: Boolean = false
    )

    /**
     * Receives every user action from the list; the controller itself changes nothing in response.
     */
    interface CallBack {
        fun onShareLink(link: PracticeLinkConfigurations)
        fun onChangeOwner(link: PracticeLinkConfigurations)
        fun onEntityClick(entity: SimpleEntity)
        fun onEditMembers(link: PracticeLinkConfigurations)
        fun onEntityTagsBound(
            buttonView: View,
            link: PracticeLinkConfigurations
        )

        fun onThreadTagsBound(
            buttonView: View,
            link: PracticeLinkConfigurations
        )

        fun onLabelClick(link: PracticeLinkConfigurations)
        fun onLabelChanged(textHolder: TextItem.Holder)
        fun onViewQrCode(link: PracticeLinkConfigurations)
        fun onCopyLink(link: PracticeLinkConfigurations)
        /**
         * Called on each requestModelBuild with the current link, whether or not any field
         * changed.
         */
        fun onLinkUpdated(link: PracticeLinkConfigurations)
    }
}
