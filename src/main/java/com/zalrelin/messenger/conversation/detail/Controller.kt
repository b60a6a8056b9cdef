/*
 * Builds the model list for a conversation's detail screen from the current
 * ViewModel.SimpleThreadDetail, and forwards every tap to a DetailCallBack. Assigning simpleDetail
 * schedules a rebuild, and buildModels then adds sections in a fixed order: participants,
 * additional internal members, subject or title, assignment, conversation tags, regarding contacts
 * and more options. The participant and regarding rows can carry contact-tag groups, which are
 * built in two passes. The first build shows every tag, the tag group reports through
 * tagsMeasureResultCallBack how many tags fit, and a later build shows only that many plus an
 * ellipsis chip. The two concurrent maps keep that measurement between builds, keyed by entity id,
 * and drop it when the entity's tag list changes.
 */
package com.zalrelin.messenger.conversation.detail

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.toEndpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.conversation.toEndpointWithOwner
import com.zalrelin.messenger.conversation.fromThreadDetailEntity
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.utils.resolved
import com.zalrelin.messenger.utils.ImageRequest
import app.ui.models.CallToActionModel
import app.ui.models.CallToActionModel_ as CallToActionModel2
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.PersonWithSubtitleModel3_ as PersonWithQuickActionGroupModel
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2
import app.ui.models.TextItem_ as TextHolder
import java.util.concurrent.ConcurrentHashMap
import app.conversation.models.TagChipModel
import app.conversation.models.TagChipModel_
import app.conversation.models.TagGroupModel
import app.conversation.models.TagGroupModel_ as TagGroupModel2
import chips.ChipListModel as TagList
import chips.ChipListModel_ as TagListModel2

/**
 * Epoxy controller whose models are built by the AsyncEpoxyController machinery, which can run off
 * the main thread, while the ellipsis callback is invoked from the views. The one
 * ellipsisMeasureView passed in is handed back for every ellipsis view a tag group asks for.
 */
class Controller(
    private val resources: Resources,
    private val ellipsisMeasureView: View,
    private val callBack: DetailCallBack,
) : AsyncEpoxyController() {
    /**
     * The detail the list is built from; null makes buildModels add nothing.
     */
    var simpleDetail: ViewModel.SimpleThreadDetail? = null
        set(value) {
            // The value is stored before the build request, so the build reads the new detail.
            field = value
            // A rebuild is requested on every assignment, even when the same object is set again.
            requestModelBuild()
        }

    /**
     * Entity id to the ellipsis count last reported by that entity's tag group; a missing key
     * means the group still shows all its tags and has to be measured.
     */
    private val tagsMeasureMap = ConcurrentHashMap<String, Int>()
    /**
     * Entity id to the hash code of the tag list the stored measurement belongs to; a hash
     * mismatch makes buildModels discard the measurement.
     */
    private val tagsSanityCheckMap = ConcurrentHashMap<String, Int>()
    /**
     * Shared by every tag group, on both participant and regarding rows, so one entity id that
     * appears in both sections reads and writes the same map entries.
     */
    private val tagsMeasureResultCallBack =
        object : TagGroupModel.EllipsisMeasureCallback {
            override fun onEllipsisCount(id: String, ellipsisCount: Int) {
                // Compares the reported count with the stored one before acting.
                val measureCount: Int? = tagsMeasureMap[id]
                // A rebuild happens only when the count is new or has changed, so a group that
                // reports the same count again after the truncated rebuild does not start another
                // build.
                if (measureCount == null || measureCount != ellipsisCount) {
                    tagsMeasureMap[id] = ellipsisCount
                    // Waits 100 ms and then rebuilds, so buildModels can apply the stored count by
                    // cutting the tag sequence.
                    this@Controller.requestDelayedModelBuild(100)
                }
            }

            override fun createEllipsisView(context: Context): View {
                // The same view instance is returned on every call.
                return ellipsisMeasureView
            }

            // Replaces the clicked ellipsis chip's text with the formatted count when the clicked
            // view is a TextView; other views are left unchanged.
            override fun onEllipsisClicked(context: Context, view: View, count: Int) {
                if (view is TextView) {
                    view.setText(getEllipsisCountText(count))
                }
            }
        }

    /**
     * Formats the count into the tags_ellipsis string resource; this text is used both as the
     * ellipsis chip's label and as that chip's model id.
     */
    private fun getEllipsisCountText(count: Int): String {
        return resources.getString(R.string.tags_ellipsis, count)
    }

    /**
     * Adds the models in order. Apart from the conditions noted below, the tags header and the
     * more-options actions are always added when a detail is set.
     */
    override fun buildModels() {
        val detail = this.simpleDetail
        // With no detail, no model is added, so the list shows nothing.
        if (detail == null) {
            return
        }
        val thread = detail.thread
        val participantsEdges = detail.participants
        // Collects the owner entity id of each participant's endpoint, with null when the endpoint
        // has no owner, so that team members already shown as participants can be left out below.
        val participantInternalOwnersId = ArrayList<String?>(participantsEdges.size)
        for (edge in participantsEdges) {
            participantInternalOwnersId.add(edge.endpoint.endpointWithOwner.owner?.plainEntity?.id)
        }
        // Keeps only the members whose id matches no participant owner id; this filtered list
        // feeds the members section and its visibility check.
        val allMembers =
            detail.members.filter {
                !participantInternalOwnersId.contains(
                    it.member.id
                )
            }

        // Picks the first current outbound endpoint that is internal and on the VOICE channel; the
        // endpoint is passed to every participant's call action and is null when none matches.
        val outbound = thread.currentOutboundEndpoints.firstOrNull {
            it.endpoint.channel === ChannelType.VOICE && it.endpoint.isInternal
        }
        val outboundEndpoint = outbound?.let { it.endpoint.toEndpoint() }

        // The whole participants section, including its header and the manage-participants action,
        // is added only when there is at least one participant.
        if (participantsEdges.isNotEmpty()) {
            // True only when the thread has an internal endpoint whose channel is VOICE or SMS; a
            // null internal endpoint gives false, and the header then has no icon and no tap.
            val internalIsVoiceOrText =
                thread.internalEndpoint?.channel === ChannelType.VOICE || thread.internalEndpoint?.channel === ChannelType.SMS
            val header = HeaderHolder()
            header.id("conversation_between_header")
            header.transitionName("membership_header")
            header.label(resources.getString(R.string.conversation_between))
            if (internalIsVoiceOrText) {
                header.hasLeadingIcon(true)
                header.onTap(OnModelClickListener { _, _, _, _ ->
                    callBack.onConversationBetweenInfoClicked()
                })
            }

            add(header)
            // Each participant adds one row; the index is passed to the tap callback and used in
            // the transition name.
            participantsEdges.forEachIndexed { index, participant ->
                val tagGroups: MutableList<TagGroupModel> = ArrayList()
                val contactTags = participant.entity.resolved().tags
                // The resolved entity's id keys both measurement maps for this participant's tags.
                val tagGroupId: String = participant.entity.resolved().id
                // Participants without contact tags get an empty tagGroups list, so no tag group
                // is attached.
                if (!contactTags.isEmpty()) {
                    // measure
                    val size: Int = contactTags.size
                    val tags = ArrayList<TagChipModel>()
                    // Tags are shown in case-insensitive sorted order, and the measured count
                    // refers to this order.
                    var tagSequence =
                        contactTags.sortedWith(CaseInsensitiveComparator<String>()).asSequence()
                    // First visit or changed tags: the new hash is stored and the old measurement
                    // is dropped, so this build shows every tag and the group measures again.
                    // Unchanged tags with a stored count: the sequence is cut. For example, 8 tags
                    // with a stored count of 3 take the first 4 tags and add a chip for 8 - 3 - 1
                    // = 4 more.
                    val savedContactTagsHashCode: Int? = tagsSanityCheckMap[tagGroupId]
                    val contactTagsHashCode: Int = contactTags.hashCode()
                    if (savedContactTagsHashCode == null || savedContactTagsHashCode != contactTagsHashCode) {
                        tagsSanityCheckMap[tagGroupId] = contactTags.hashCode()
                        tagsMeasureMap.remove(tagGroupId)
                    } else {
                        tagsMeasureMap[tagGroupId]?.let { measureCount ->
                            //list start from zero
                            val subTake = (measureCount + 1)
                            //add the ellipsis count chip
                            tagSequence =
                                tagSequence.take(subTake) + getEllipsisCountText(size - measureCount - 1)
                        }
                    }

                    //add the tags
                    tags.addAll(tagSequence.map { tagText ->
                        TagChipModel_()
                            .id(tagText)
                            .text(tagText)
                            .tagType(ConversationDetail.TagType.CONTACT_TAG)
                    }
                    )
                    // The group is keyed by the entity id, which is the id the callback reports
                    // back through onEllipsisCount.
                    tagGroups.add(
                        TagGroupModel2(tags)
                            .threadEdgeId(tagGroupId)
                            .ellipsisMeasureCallBack(tagsMeasureResultCallBack)
                    )
                }
                // The row model is built around the tag groups collected above.
                val itemModel = PersonWithQuickActionGroupModel(tagGroups)
                val threadEntityDetail: ThreadEntityDetail =
                    participant.entity.resolved()

                // The participant's endpoint and its optional owner decide the name, subtitles and
                // avatar below.
                val endpoint =
                    participant.endpoint.endpointWithOwner.toEndpointWithOwner()
                val internalOwner: SimpleEntity? = endpoint.owner
                val isInternal = endpoint.isInternal
                val displaySubtitle2: String
                val displaySubtitle: String
                val participantAvatar: ImageRequest
                val participantDisplayName: String?
                if (isInternal) {
                    // Internal endpoint: the owner's avatar is preferred over the participant's.
                    // The name comes from the owner, then a non-empty endpoint label, then the
                    // entity's display name. The label appears as the second subtitle only when it
                    // differs from that name.
                    participantAvatar = internalOwner?.avatar()
                        ?: participant.avatar.avatar.toAvatar().avatar()
                    participantDisplayName = when {
                        internalOwner != null -> internalOwner.name
                        endpoint.label.isNotEmpty() -> endpoint.label
                        else -> threadEntityDetail.displayName
                    }
                    displaySubtitle2 =
                        if (endpoint.label != participantDisplayName) endpoint.label else ""
                    // Internal rows always show the endpoint's display value as the first
                    // subtitle.
                    displaySubtitle = endpoint.displayValue
                } else {
                    // External endpoint: the participant's own avatar is used, and the second
                    // subtitle is always empty.
                    participantAvatar =
                        participant.avatar.avatar.toAvatar().avatar()
                    // A null flag counts as false.
                    val hasPotentialDuplicateContacts: Boolean =
                        threadEntityDetail.hasPotentialDuplicateContacts == true
                    // When possible duplicates are flagged, a generic multiple-matching-contacts
                    // string replaces the entity's display name.
                    participantDisplayName = if (hasPotentialDuplicateContacts){
                        this.resources.getString(R.string.multiple_matching_contacts)
                    } else {
                         threadEntityDetail
                            .displayName
                        }
                    displaySubtitle2 = ""
                    // The endpoint's display value is hidden when it is identical to the shown
                    // name, so a number is not repeated under itself.
                    displaySubtitle =
                        if (endpoint.displayValue != participantDisplayName) endpoint.displayValue else ""
                }
                // The model id joins the entity id and the endpoint key, so one entity that takes
                // part through two endpoints still gets two distinct ids. The row tap and the
                // avatar tap both go to onParticipantClicked.
                itemModel
                    .id("participant-${threadEntityDetail.id}-${endpoint.calculateKey()}")
                    .name(participantDisplayName)
                    .transitionName("$participantDisplayName-participants-$index")
                    .subtitle2(displaySubtitle2)
                    .subtitle(displaySubtitle)
                    .avatar(participantAvatar)
                    .onTap(
                        OnModelClickListener { _, _, _, _ ->
                            callBack.onParticipantClicked(
                                index,
                                participant
                            )
                        }
                    )
                    .onAvatarTap(
                        OnModelClickListener { _, _, _, _ ->
                            callBack.onParticipantClicked(
                                index,
                                participant
                            )
                        }
                    )
                // This checks the entity's internal flag, not the endpoint's. Internal entities
                // get no call, video or message actions, and fax visibility is not set on this
                // path.
                if (threadEntityDetail.isInternal) {
                    itemModel.callVisible(false)
                    itemModel.videoCallVisible(false)
                    itemModel.messageVisible(false)
                } else {
                    // External entities are converted once, and the same SimpleEntity is captured
                    // by the call, video and fax tap handlers.
                    val simpleEntity: SimpleEntity = threadEntityDetail.fromThreadDetailEntity()
                    // This ChannelType is the network-response enum, which is a different type
                    // from the Apollo ChannelType imported at the top; it is fully qualified to
                    // tell them apart.
                    val hasVoice = simpleEntity.endpoints.any {
                        it.channelEnum ==
                                com.zalrelin.messenger.communication.network.responses.ChannelType.VOICE
                    }

                    // The call action shows only when the entity has at least one VOICE endpoint.
                    itemModel.callVisible(hasVoice)
                    // The call handler receives the internal voice outbound endpoint found
                    // earlier, which may be null, together with this participant's endpoint.
                    itemModel.onCallTap(OnModelClickListener { _,_,_,_ ->
                        callBack.onCallParticipantClicked(
                            simpleEntity,
                            outboundEndpoint,
                            endpoint)
                    })

                    val hasVideoCall: Boolean = simpleEntity.endpoints.any {
                        it.channelEnum ==
                                com.zalrelin.messenger.communication.network.responses.ChannelType.VIDEO
                    }
                    // The video action shows only when at least one endpoint is on the VIDEO
                    // channel.
                    itemModel.videoCallVisible(hasVideoCall)
                    itemModel.onVideoCallTap(OnModelClickListener { _, _, _, _ ->
                        callBack.onVideoCallParticipantClicked(simpleEntity)
                    })

                    val hasFax = simpleEntity.endpoints.any {
                        it.channelEnum ==
                                com.zalrelin.messenger.communication.network.responses.ChannelType.FAX
                    }
                    // The fax action shows only when at least one endpoint is on the FAX channel,
                    // and its handler gets this participant's endpoint.
                    itemModel.faxVisible(hasFax)
                    itemModel.onFaxTap(
                        OnModelClickListener { _, _, _, _ ->
                            callBack.onFaxParticipantClicked(
                                simpleEntity,
                                endpoint
                            )
                        }
                    )

                    // The message action is hidden for external participants as well.
                    itemModel.messageVisible(false)
                }
                add(itemModel)
            }
            // The manage-participants action is added only inside the participants section, so it
            // needs both this permission and at least one participant.
            if (thread.participants.allowEditParticipants) {
                val manageParticipantModel = CallToActionModel2()
                manageParticipantModel
                    .contentDescription("manage_participants")
                    .transitionName("manage_participants")
                    .text(resources.getString(R.string.manage_participants))
                    .onTap(
                        OnModelClickListener { _, holder, _, _ ->
                            callBack.onManageParticipantsClicked(holder)
                        }
                    )
                add(manageParticipantModel)
            }
        }

        // notes team members
        if (SessionUtils.getProviderOrganization()?.allowModifyNoteMembership == true &&
            !SessionUtils.hasNoOtherIndividualEntity() &&
            (allMembers.isNotEmpty() || thread.participants.allowEditTeammates)
        ) {
            // The members section is considered only when the provider organization allows
            // changing note membership, the session has another individual entity, and there are
            // non-participant members or teammates may be added. Even then it is skipped when any
            // participant endpoint is internal and owned by the current organization.
            val containOrgParticipant = participantsEdges.any { participant ->
                val endpoint = participant.endpoint.endpointWithOwner
                endpoint.isInternal && endpoint.owner?.plainEntity?.id == Session.getOrganizationId()
            }
            if (!containOrgParticipant) {
                // With no participants, the header reads "members" instead of "additional internal
                // members" and neither shows nor acts on its info icon.
                val noParticipants = participantsEdges.isEmpty()
                // The info icon also needs a channel type other than UNKNOWN__, and that same
                // channel type is passed to onMembersInfoClicked.
                val channelType = detail.internalEndpointChannelType
                val functionHeaderModel = HeaderHolder()
                functionHeaderModel
                    .id("additional_internal_members")
                    .label(
                        if (noParticipants) {
                            resources.getString(R.string.members)
                        } else {
                            resources.getString(R.string.additional_internal_members)
                        }
                    ).hasLeadingIcon(!noParticipants && channelType !== ChannelType.UNKNOWN__)
                    .onTap(
                        OnModelClickListener { _, _, _, _ ->
                            if (!noParticipants) {
                                // With no participants the tap is accepted but does nothing.
                                callBack.onMembersInfoClicked(detail.internalEndpointChannelType)
                            }
                        }
                    )
                add(functionHeaderModel)

                // Adds one row per member left after the participant filter, keyed "member-<id>".
                // Both the row tap and the avatar tap report the member.
                allMembers.forEach { member ->
                    val memberEntity = member.member
                    PersonWithSubtitleModel2()
                        .key("member-${memberEntity.id}")
                        .name(memberEntity.name)
                        .avatar(memberEntity.avatar())
                        .onTap(
                            OnModelClickListener { _, _, _, _ ->
                                callBack.onMemberClicked(member)
                            }
                        )
                        .onTapAvatar(
                            OnModelClickListener { _, _, _, _ ->
                                callBack.onMemberClicked(member)
                            }
                        )
                        .let { add(it) }
                }

                // The add-teammates action can appear even when no member rows were added, because
                // the section condition also accepts this permission alone.
                if (thread.participants.allowEditTeammates) {
                    val addTeamsModel = CallToActionModel2()
                    addTeamsModel
                        .contentDescription("add_teams_or_teammates")
                        .transitionName("edit_participant_container")
                        .text(resources.getString(R.string.add_teams_or_teammates))
                        .onTap(
                            OnModelClickListener { _, holder, _, _ ->
                                callBack.onAddTeammatesClicked(holder)
                            }
                        )
                    add(addTeamsModel)
                }
            }
        }
        val subject = detail.subject

        // Editing the subject needs either flag, and the title wording needs both. For example,
        // allowUpdateSubject true with allowUpdateSubjectAsTitle false gives an editable field
        // labelled Subject, while both true give the Title label and its info icon.
        val canEditSubject = thread.allowUpdateSubject || thread.allowUpdateSubjectAsTitle
        val canEditTitle = thread.allowUpdateSubject && thread.allowUpdateSubjectAsTitle
        // A read-only subject is still shown when it is non-empty; with no permission and an empty
        // subject the section is omitted.
        if (canEditSubject || subject.isNotEmpty()) {
            val (headerLabel, subjectHint) =
                if (canEditTitle) {
                    resources.getString(R.string.title) to
                            resources.getString(R.string.hint_set_custom_title)

                } else {
                    resources.getString(R.string.subject) to
                            resources.getString(R.string.hint_add_subject)
                }
            val headerHolder = HeaderHolder()
            headerHolder
                    .id("header_label")
                    .label(headerLabel)
            if (canEditTitle) {
                headerHolder
                    .hasLeadingIcon(true)
                    .onTap(
                        OnModelClickListener { _, _, _, _ ->
                            callBack.onTitleInfoClicked()
                        }
                    )
            }
            add(headerHolder)

            // The hint matches the chosen label. A tap handler is attached only when editing is
            // allowed, and it passes the holder's TextView to onSubjectClicked.
            val subjectModel = TextHolder().apply {
                id("conversation_subject")
                transitionName("conversation_subject")
                text(subject)
                hint(subjectHint)
                if (canEditSubject) {
                    onTap(
                        OnModelClickListener { _, textHolder, _, _ ->
                            callBack.onSubjectClicked(textHolder.textView)
                        }
                    )
                }
            }
            add(subjectModel)
        }

        // The assignment section needs the assign permission. Its header always carries the info
        // icon.
        if (thread.allowAssignToEntity) {
            val functionHeaderModel = HeaderHolder()
            functionHeaderModel
                .id("assignment_header")
                .label(resources.getString(R.string.assigned_to))
                .hasLeadingIcon(true)
                .onTap(
                    OnModelClickListener { _, _, _, _ -> callBack.onAssignmentInfoClicked() }
                )
            add(functionHeaderModel)

            val assignedTo = detail.assignedTo
            // Unassigned threads show an assign action. Assigned threads show the assignee as a
            // person row whose body tap also calls onAssignClicked, while its avatar tap opens the
            // entity.
            if (assignedTo == null) {
                CallToActionModel2()
                    .contentDescription("assignment")
                    .transitionName("assignment_container")
                    .text(resources.getString(R.string.action_assign))
                    .onTap(
                        OnModelClickListener { _, callToActionHolder, _, _ ->
                            callBack.onAssignClicked(callToActionHolder.binding.root)
                        }
                    )
                    .let { add(it) }
            } else {
                PersonWithSubtitleModel2()
                    .key("assignment")
                    .name(assignedTo.name)
                    .transitionName("assignment_container")
                    .avatar(assignedTo.avatar())
                    .onTap(
                        OnModelClickListener { _, holder, _, _ ->
                            callBack.onAssignClicked(holder.binding.root)
                        }
                    )
                    .onTapAvatar(
                        OnModelClickListener { _, holder, _, _ ->
                            callBack.onEntityAvatarClicked(holder.binding.root, assignedTo)
                        }
                    )
                    .let { add(it) }
            }
        }
        // The conversation tags header is added for every detail, whatever the permissions.
        val tagsHeader = HeaderHolder()
        tagsHeader.id("conversation_tags_header")
            .label(resources.getString(R.string.conversation_tags))
        add(tagsHeader)

        // With no tags, an add-tags action is shown instead of the chip list.
        if (detail.tags.isEmpty()) {
            val addTags = CallToActionModel2()
            addTags.contentDescription("add_conversation_tags")
                .text(resources.getString(R.string.add_tags))
                .transitionName("tag_container")
                .onTap(
                    OnModelClickListener { _, callToActionHolder, _, _ ->
                        callBack.onAddTagsClicked(callToActionHolder)
                    }
                )
                .let { add(it) }
        } else {
            val conversationTags = TagListModel2()
            // Marks the chip list as conversation tags, while the participant groups use
            // CONTACT_TAG.
            conversationTags.tagType = ConversationDetail.TagType.CONVERSATION_TAG
            conversationTags.id("conversation_tags")
                .tags(detail.tags)
                .onTap(
                    OnModelClickListener { _, binding, _, _ ->
                        callBack.onConversationTagsClicked(binding)
                    }
                )
            add(conversationTags)
        }

        val associatedEntities = detail.associatedEntities
        // The regarding header appears when associating is allowed or when associations already
        // exist, so existing ones stay visible without the permission.
        if (thread.allowAssociateWithEntity || associatedEntities.isNotEmpty()) {
            add(
                HeaderHolder().id("regarding_header")
                    .label(resources.getString(R.string.regarding_contacts))
                    .hasLeadingIcon(true)
                    .onTap(
                        OnModelClickListener { _, _, _, _ ->
                            callBack.onRegardingInfoClicked()
                        }
                    )
            )
        }

        // Each associated entity gets a row with its contact tags, measured and cut by the same
        // two-pass scheme as the participant rows, using the same maps and keys.
        for (entity in associatedEntities) {
            val tagGroups: MutableList<TagGroupModel> = ArrayList()
            // Tags are looked up in the thread's associated entities by matching id; an absent
            // list or an unmatched id gives no tags and no tag group.
            val contactTags =
                thread.associatedEntities?.firstOrNull { it.threadEntityDetail.id == entity.id }
                    ?.threadEntityDetail?.tags ?: emptyList()
            val tagGroupId: String = entity.id
            if (!contactTags.isEmpty()) {
                // measure
                val size: Int = contactTags.size
                val tags = ArrayList<TagChipModel>()
                // Sorted with CaseInsensitiveComparatorAlt, which is a different comparator from
                // the participant rows; the stored count applies to whatever order this produces.
                var tagSequence =
                    contactTags.sortedWith(CaseInsensitiveComparatorAlt<String>()).asSequence()
                val savedContactTagsHashCode: Int? = tagsSanityCheckMap[tagGroupId]
                val contactTagsHashCode: Int = contactTags.hashCode()
                // Same rule as the participants: a new or changed hash drops the measurement, and
                // an unchanged hash with a stored count keeps measureCount + 1 tags and adds a
                // chip for the rest.
                if (savedContactTagsHashCode == null || savedContactTagsHashCode != contactTagsHashCode) {
                    tagsSanityCheckMap[tagGroupId] = contactTags.hashCode()
                    tagsMeasureMap.remove(tagGroupId)
                } else {
                    tagsMeasureMap[tagGroupId]?.let { measureCount ->
                        //list start from zero
                        val subTake = (measureCount + 1)
                        //add the ellipsis count chip
                        tagSequence =
                            tagSequence.take(subTake) + getEllipsisCountText(size - measureCount - 1)
                    }
                }

                //add the tags
                tags.addAll(tagSequence.map { tagText ->
                    TagChipModel_()
                        .id(tagText)
                        .text(tagText)
                        .tagType(ConversationDetail.TagType.CONTACT_TAG)
                }
                )
                tagGroups.add(
                    TagGroupModel2(tags)
                        .threadEdgeId(tagGroupId)
                        .ellipsisMeasureCallBack(tagsMeasureResultCallBack)
                )
            }
            // The participant entity ids are worked out again for each associated entity and used
            // only for the membership check below.
            val participantEntityIds = participantsEdges.map {
                it.entity.resolved().id
            }
            // Tells onRegardingEntityClicked whether this associated entity is also a participant.
            val isEntityAdded = participantEntityIds.contains(entity.id)
            add(
                PersonWithQuickActionGroupModel(tagGroups)
                    .id("${entity.id}-regarding")
                    .name(entity.name)
                    .avatar(entity.avatar())
                    .onTap(
                        OnModelClickListener { _, _, _, _ ->
                            callBack.onRegardingEntityClicked(entity, thread.allowAssociateWithEntity, isEntityAdded)
                        }
                    )
                    .onAvatarTap(
                        OnModelClickListener { _, holder, _, _ ->
                            callBack.onEntityAvatarClicked(holder.rootView, entity)
                        }
                    )
            )
        }

        // The add-contact action passes a null entity because it is not tied to an existing row.
        if (thread.allowAssociateWithEntity) {
            CallToActionModel2().apply {
                contentDescription("linked_patient")
                transitionName("associate_conversation_container")
                text(resources.getString(R.string.add_contact))
                onTap(
                    OnModelClickListener { _, holder, _, _ ->
                        callBack.onAddContactClicked(
                            holder,
                            null
                        )
                    }
                )
            }.also { add(it) }
        }

        // The more-options header and the next four actions are added for every detail; their
        // labels follow the current unread, starred and archived flags.
        add(
            HeaderHolder().id("more_options")
                .label(resources.getString(R.string.action_more_options))
        )
        // The label offers the opposite of the current state: an unread thread shows "mark as
        // read".
        CallToActionModel2()
            .contentDescription("read_unread")
            .text(
                if (detail.unread)
                    resources.getString(R.string.mark_as_read)
                else
                    resources.getString(R.string.mark_as_unread)
            )
            .onTap(
                OnModelClickListener { _, _, _, _ ->
                    callBack.onToggleReadClicked(detail)
                }
            )
            .let { add(it) }

        // A starred thread offers unstar, and an unstarred one offers star.
        CallToActionModel2()
            .contentDescription("star_unstar")
            .text(
                if (detail.starred)
                    resources.getString(R.string.action_unstar_conversation)
                else
                    resources.getString(R.string.action_star_conversation)
            )
            .onTap(
                OnModelClickListener { _, _, _, _ ->
                    callBack.onToggleStarClicked(detail)
                }
            )
            .let { add(it) }

        CallToActionModel2()
            .contentDescription("copy_conversation")
            .text(
                resources.getString(R.string.action_copy_conversation_link)
            )
            .onTap(
                OnModelClickListener { _, _, _, _ ->
                    callBack.onCopyConversationLinkClicked()
                }
            )
            .let { add(it) }

        // An archived thread offers unarchive, and any other thread offers archive.
        CallToActionModel2()
            .contentDescription("archive_unarchive")
            .text(
                if (detail.archived)
                    resources.getString(R.string.action_unarchive_conversation)
                else
                    resources.getString(R.string.action_archive_conversation)
            )
            .onTap(
                OnModelClickListener { _, _, _, _ ->
                    callBack.onToggleArchiveClicked(detail)
                }
            )
            .let { add(it) }

        // The read-only toggle needs its own permission. Its color is set again on every bind,
        // because recycled views may keep another row's color: blue when the thread is already
        // read-only, red when it can still be made read-only.
        if (thread.allowMarkReadOnly) {
            CallToActionModel2()
                .contentDescription("read_only_option")
                .text(
                    if (thread.readOnly)
                        resources.getString(R.string.reactive_conversation)
                    else
                        resources.getString(R.string.mark_conversation_readonly)
                )
                .onBind(
                    OnModelBoundListener { _, callToActionHolder, _ ->
                        callToActionHolder.binding.textView.setTextColor(
                            ContextCompat.getColor(
                                callToActionHolder.binding.root.context,
                                if (thread.readOnly)
                                    R.color.blue_7
                                else
                                    R.color.red_7
                            )
                        )
                    }
                )
                .onTap(
                    OnModelClickListener { _, _, _, _ ->
                        callBack.onToggleReadOnlyClicked(thread)
                    }
                )
                .let { add(it) }
        }
        // Delete takes precedence over leave, so at most one of the two appears, and neither
        // appears when both permissions are false.
        if (thread.allowDelete) {
            CallToActionModel2()
                .contentDescription("delete_option")
                .text(resources.getString(R.string.delete_converstaion_title))
                .onBind(
                    OnModelBoundListener { _, callToActionHolder, _ ->
                        callToActionHolder.binding.textView.setTextColor(
                            ContextCompat.getColor(
                                callToActionHolder.binding.root.context,
                                R.color.red_7
                            )
                        )
                    }
                )
                .onTap(
                    OnModelClickListener { _, _, _, _ ->
                        callBack.onDeleteClicked(thread)
                    }
                )
                .let { add(it) }
        } else if (thread.allowLeave) {
            CallToActionModel2()
                .contentDescription("leave_option")
                .text(resources.getString(R.string.action_leave_conversation))
                .onBind(
                    OnModelBoundListener { _, callToActionHolder, _ ->
                        callToActionHolder.binding.textView.setTextColor(
                            ContextCompat.getColor(
                                callToActionHolder.binding.root.context,
                                R.color.red_7
                            )
                        )
                    }
                )
                .onTap(
                    OnModelClickListener { _, _, _, _ ->
                        callBack.onLeaveClicked(thread)
                    }
                )
                .let { add(it) }
        }
    }

    /**
     * Receives every user action from the list. The controller only builds models and never
     * changes the detail itself, so any state change has to come back through simpleDetail.
     */
    interface DetailCallBack {
        fun onAddTagsClicked(holder: CallToActionModel.CallToActionHolder)

        fun onConversationTagsClicked(tagsViewHolder: TagList.TagListBinding)

        fun onCopyConversationLinkClicked()

        /**
         * outboundEndpoint is the internal voice outbound endpoint chosen in buildModels, or null
         * when the thread has none.
         */
        fun onCallParticipantClicked(entity: SimpleEntity, outboundEndpoint: Endpoint?, participantEndpoint: Endpoint)

        /**
         * Called only when participants exist, with the detail's internal endpoint channel type.
         */
        fun onMembersInfoClicked(channelType: ChannelType)

        fun onSubjectClicked(view: View)

        fun onRegardingInfoClicked()

        fun onEntityAvatarClicked(view: View, entity: SimpleEntity)

        /**
         * The add-contact action in this controller always passes null for entity.
         */
        fun onAddContactClicked(holder: CallToActionModel.CallToActionHolder, entity: SimpleEntity?)

        fun onToggleReadClicked(simpleThreadDetail: ViewModel.SimpleThreadDetail)

        fun onDeleteClicked(threadDetail: ThreadDetail)

        fun onAssignClicked(view: View)

        fun onVideoCallParticipantClicked(entity: SimpleEntity)

        /**
         * isParticipant is true when the associated entity's id is also one of the participants'
         * entity ids.
         */
        fun onRegardingEntityClicked(entity: SimpleEntity, allowAssociateWithEntity: Boolean, isParticipant: Boolean)

        fun onManageParticipantsClicked(holder: CallToActionModel.CallToActionHolder)

        fun onTitleInfoClicked()

        /**
         * pos is the participant's index in the participant list.
         */
        fun onParticipantClicked(pos: Int, participant: ThreadDetail.Participant)

        fun onToggleReadOnlyClicked(threadDetail: ThreadDetail)

        fun onToggleArchiveClicked(simpleThreadDetail: ViewModel.SimpleThreadDetail)

        fun onConversationBetweenInfoClicked()

        fun onAddTeammatesClicked(holder: CallToActionModel.CallToActionHolder)

        fun onMemberClicked(member: ViewModel.TeamMember)

        fun onLeaveClicked(threadDetail: ThreadDetail)

        fun onAssignmentInfoClicked()

        fun onToggleStarClicked(simpleThreadDetail: ViewModel.SimpleThreadDetail)

        /**
         * participantEndpoint is the endpoint of the participant row whose fax action was tapped.
         */
        fun onFaxParticipantClicked(entity: SimpleEntity, participantEndpoint: Endpoint)
    }
}
