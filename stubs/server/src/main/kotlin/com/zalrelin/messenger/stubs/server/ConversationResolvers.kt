// Stand-in server: the conversation screen's operations. A thread and its messages as thread items
// (pages of them before and after a message, a message by id), the delete and restore gates and
// mutations (a deleted message reads back redacted until it is restored), button items and their
// presses, the "thread opened" report, who else is viewing or typing in a thread (a report
// holds for a minute), a message's delivery details, and the changes the
// conversation's menu and detail make (subject, tags, members, participants, assignment,
// read-only, the contact it is linked to, leaving and deleting).
package com.zalrelin.messenger.stubs.server

import java.util.WeakHashMap

/** What the conversation screen changes on the server, beside the shared data. */
class ConversationData {
    /** Deleted message id to the entity that deleted it. */
    val deletedBy = LinkedHashMap<String, String>()

    /** Thread id to the entities that opened it, in order. */
    val openedBy = LinkedHashMap<String, MutableList<String>>()

    /** Button items of structured messages, by id. */
    val buttonItems = LinkedHashMap<String, ButtonItem>()

    /** Thread id to entity id to what that entity is doing there (VIEWING, TYPING) and since when. */
    val presence = LinkedHashMap<String, LinkedHashMap<String, Pair<String, Long>>>()

    /** Thread id to the endpoints of the external participants added beside its primary one. */
    val participants = LinkedHashMap<String, MutableList<String>>()
}

/** A button of a structured message; pressing it selects it. */
class ButtonItem(val id: String, val messageId: String, val text: String, var state: String = "NONE", var allowPress: Boolean = true) {
    val eventId = "evt_$id"
}

private val conversationData = WeakHashMap<ServerData, ConversationData>()

val ServerData.conversations: ConversationData
    get() = synchronized(conversationData) { conversationData.getOrPut(this) { ConversationData() } }

fun ServerData.addButtonItem(message: Message, text: String): ButtonItem =
    ButtonItem(newId("btn"), message.id, text).also { conversations.buttonItems[it.id] = it }

/** Selects [item] among its message's buttons; none of them can be pressed again. */
fun ServerData.pressButton(item: ButtonItem) = conversations.buttonItems.values.filter { it.messageId == item.messageId }.forEach {
    it.state = if (it.id == item.id) "SELECTED" else "NOT_SELECTED"
    it.allowPress = false
}

private fun ServerData.messagesInOrder(thread: Thread): List<Message> =
    messagesOf(thread).sortedWith(compareBy({ it.timestamp }, { it.id.substringAfterLast('_').toLongOrNull() ?: 0L }))

// ---- Thread fields the conversation reads ----

/** Called first in Caller.thread: the fields of a thread its screen reads. */
fun GqlObjectBuilder.conversationThreadFields(caller: Caller, thread: Thread) {
    val data = caller.data
    val primary = { thread.primaryEntityId?.let(data.entities::get) }
    "title" { data.title(thread) }
    "unreadReference" { false }
    "composerEmptyState" {
        if (!thread.readOnly) null else gqlObject("ComposerEmptyState") {
            "message" { "This conversation is read-only." }
            "buttonText" { null }
            "buttonURL" { null }
        }
    }
    // A patient invited to secure messaging who has not joined yet.
    "invitationBanner" { gqlObject("InvitationBanner") { "hasPendingInvite" { primary()?.let { it.accountId == null && it.id in data.contacts.invitedAt } == true } } }
    "emptyStateTextMarkup" { if (data.messagesOf(thread).isEmpty()) "No messages yet" else null }
    "scheduledMessages" { data.scheduledMessagesOf(thread).map { caller.scheduledMessage(it) } }
    "members" { thread.memberEntityIds.mapNotNull(data.entities::get).map(caller::entity) }
    "savedThreadQueries" {
        val viewer = caller.entityIn(thread.organizationId)
        data.savedThreadQueries.values.filter { it.entityId == viewer?.id && data.matches(thread, it.query, viewer) }
            .map(caller::savedThreadQuery)
    }
    "channel" { thread.externalEndpointId?.let(data.endpoints::get)?.type?.channel ?: if (thread.type.isSecure) "APP" else null }
    "callableIdentities" {
        listOfNotNull(primary()).map { entity ->
            gqlObject("CallableIdentity") {
                "name" { entity.displayName }
                "entity" { caller.entity(entity) }
                "endpointsV2" {
                    data.endpoints.values.filter { it.ownerEntityId == entity.id && it.type == ContactType.PHONE }.map { endpoint ->
                        gqlObject("Endpoint") {
                            "id" { endpoint.id }
                            "channel" { "VOICE" }
                            "addressableValue" { endpoint.address }
                            "displayValue" { endpoint.address }
                            "label" { endpoint.label }
                            "isInternal" { endpoint.isInternal }
                        }
                    }
                }
            }
        }
    }
    "items" { args -> threadItemConnection(caller, thread, args) }
    "presence" {
        val viewer = caller.entityIn(thread.organizationId)
        val now = data.clock()
        val others = data.conversations.presence[thread.id].orEmpty()
            .filter { (id, state) -> id != viewer?.id && now - state.second < 60 }
        val typing = others.filterValues { it.first == "TYPING" }.keys.mapNotNull(data.entities::get)
        val viewing = others.keys.mapNotNull(data.entities::get)
        val description = when {
            typing.isNotEmpty() -> typing.joinToString(", ") { it.displayName } + if (typing.size == 1) " is typing" else " are typing"
            viewing.isNotEmpty() -> viewing.joinToString(", ") { it.displayName } + if (viewing.size == 1) " is viewing" else " are viewing"
            else -> null
        }
        gqlObject("Presence") { "presenceDescription" { description } }
    }
}

/** Called first in Caller.entity: the fields of an entity the conversation reads. */
fun GqlObjectBuilder.conversationEntityFields(caller: Caller, entity: Entity) {
    val unsaved = !entity.saved && entity.kind != EntityKind.TEAMMATE
    "allowAddToExistingEntity" { unsaved }
    "allowCreateNewEntity" { unsaved }
    "entityProfile" { null }
}

/** The messages of [thread] as thread items, oldest first; cursors are message ids. */
private fun threadItemConnection(caller: Caller, thread: Thread, args: Args): GqlObject {
    val all = caller.data.messagesInOrder(thread)
    var window = all
    args.string("after")?.takeIf(String::isNotEmpty)?.let { after -> window = window.dropWhile { it.id != after }.drop(1) }
    args.string("before")?.takeIf(String::isNotEmpty)?.let { before -> window = window.takeWhile { it.id != before } }
    val page = when {
        args.int("first") != null -> window.take(args.int("first")!!)
        args.int("last") != null -> window.takeLast(args.int("last")!!)
        else -> window
    }
    val start = all.indexOf(page.firstOrNull())
    val end = all.indexOf(page.lastOrNull())
    return gqlObject("ThreadItemConnection") {
        "pageInfo" {
            gqlObject("PageInfo") {
                "hasPreviousPage" { start > 0 }
                "hasNextPage" { end >= 0 && end < all.size - 1 }
                "startCursor" { page.firstOrNull()?.id }
                "endCursor" { page.lastOrNull()?.id }
            }
        }
        "edges" {
            page.map { message ->
                gqlObject("ThreadItemEdge") {
                    "cursor" { message.id }
                    "node" { caller.threadItem(message) }
                }
            }
        }
    }
}

// ---- Thread items ----

fun Caller.threadItem(message: Message, thread: Thread = data.threads.getValue(message.threadId)): GqlObject = gqlObject("ThreadItem", "Node") {
    val author = data.entities[message.authorEntityId]
    val viewer = entityIn(thread.organizationId)
    val deleted = message.id in data.conversations.deletedBy
    val sent = author != null && viewer != null &&
        (author.id == viewer.id || (author.kind == EntityKind.TEAMMATE) == (viewer.kind == EntityKind.TEAMMATE))
    val direction = if (sent) "SENT" else "RECEIVED"
    val style = when (thread.type) {
        ThreadType.SMS -> "SMS"
        ThreadType.EMAIL, ThreadType.FAX -> "OTHER"
        else -> "SECURE"
    }
    val sequence = data.messagesInOrder(thread).indexOf(message)
    val mayDelete = viewer != null && viewer.kind == EntityKind.TEAMMATE && !thread.type.isTeam
    "id" { message.id }
    "uuid" { message.uuid }
    "timestamp" { message.timestamp.toInt() }
    "actor" { author?.let(::entity) }
    "internalNote" { message.internal }
    "internal" { message.internal }
    "isSecure" { thread.type.isSecure }
    "data" {
        if (deleted) {
            gqlObject("RedactedMessage") {
                "textMarkup" { if (message.internal) "This internal note was deleted" else "This message was deleted" }
                "allowShowRestore" { mayDelete }
                "restoreButtonTitle" { null }
                "messageDirection" { direction }
                "messageStyle" { style }
                "isVoiceCallOrVoicemail" { false }
                "sequenceNumber" { sequence }
                "restoreConfirmationTitle" { "Restore message?" }
                "restoreConfirmationMessage" { "The message will show again for everyone in the conversation." }
                "restoreConfirmationButtonTitle" { "Restore" }
                "allowRestoreFeatureGate" { null }
            }
        } else {
            gqlObject("Message") {
                "textMarkup" { message.text }
                "buttonItems" { data.conversations.buttonItems.values.filter { it.messageId == message.id }.map(::buttonItem) }
                "activityEvent" { message.activityEvent?.let { (text, url) -> gqlObject("ActivityEvent") { "icon" { "SECURE" }; "text" { text }; "url" { url } } } }
                "callEvent" { null }
                "videoCallEvent" { null }
                "eventTextMarkup" { null }
                "messageDirection" { direction }
                "messageStyle" { style }
                "icon" { null }
                "pages" { emptyList<GqlObject>() }
                // The author's own endpoint, or (an author with none writes in the app) its app address.
                "source" {
                    data.endpoints.values.firstOrNull { it.ownerEntityId == message.authorEntityId }?.let(::endpoint)
                        ?: gqlObject("Endpoint") {
                            "id" { "app_${message.authorEntityId}" }
                            "channel" { "APP" }
                            "addressableValue" { message.authorEntityId }
                            "displayValue" { author?.displayName ?: "" }
                            "isInternal" { author?.kind == EntityKind.TEAMMATE }
                        }
                }
                "destinations" { emptyList<GqlObject>() }
                "event" { null }
                "attachments" {
                    message.mediaIds.mapNotNull(data.media::get).map(::attachment) + message.profileIds.mapNotNull(data.contacts.profiles::get).map(::profileAttachment) +
                        message.visitIds.mapNotNull(data.patients.visits::get).map(::visitAttachment)
                }
                // A summary is the line the app shows under an event (a call, a video call); a plain message has none, and
                // the stand-in's activity events show theirs as the event's text.
                "summaryMarkup" { "" }
                "allowShowDelete" { mayDelete }
                "deleteButtonTitle" { null }
                "sequenceNumber" { sequence }
                "deleteConfirmationTitle" { "Delete message?" }
                "deleteConfirmationMessage" { "The message will be removed for everyone in the conversation." }
                "deleteConfirmationButtonTitle" { "Delete" }
                "allowDeleteFeatureGate" { null }
            }
        }
    }
}

private fun Caller.attachment(media: Media): GqlObject = gqlObject("Attachment") {
    val kind = media.contentType.substringBefore('/')
    "dataID" { media.id }
    "originalTitle" { media.title ?: media.id }
    "title" { media.title ?: media.id }
    "url" { mediaUrl(media.id) }
    "type" {
        when (kind) {
            "image" -> "IMAGE"
            "video" -> "VIDEO"
            "audio" -> "AUDIO"
            else -> "DOCUMENT"
        }
    }
    "data" {
        when (kind) {
            "image" -> gqlObject("ImageAttachment") {
                "image" { gqlObject("Image") { "url" { mediaUrl(media.id) }; "width" { 0 }; "height" { 0 } } }
                "mimetype" { media.contentType }
                "thumbnailURL" { mediaUrl(media.id) }
                "url" { mediaUrl(media.id) }
            }
            "video" -> gqlObject("VideoAttachment") {
                "mimetype" { media.contentType }
                "thumbnailURL" { mediaUrl(media.id) }
                "url" { mediaUrl(media.id) }
            }
            "audio" -> gqlObject("AudioAttachment") {
                "durationInSeconds" { 0 }
                "mimetype" { media.contentType }
                "url" { mediaUrl(media.id) }
                "transcription" { transcription(media) }
                "metadata" { null }
            }
            else -> gqlObject("BannerButtonAttachment") {
                "ctaText" { "Open" }
                "iconURL" { "spruce:///image/reflection_icon_file.png" }
                "tapURL" { mediaUrl(media.id) }
                "title" { media.title ?: media.id }
            }
        }
    }
}

/** A profile card: the profile's name, opening its public page. */
private fun Caller.profileAttachment(profile: EntityProfileRecord): GqlObject = gqlObject("Attachment") {
    "dataID" { profile.id }
    "originalTitle" { profile.name }
    "title" { profile.name }
    "url" { "$baseUrl/practice-profile/${profile.token}" }
    "type" { "ENTITY_PROFILE" }
    "data" {
        gqlObject("EntityProfileAttachment") {
            "tapURL" { "$baseUrl/practice-profile/${profile.token}" }
            "title" { profile.name }
        }
    }
}

/** A visit sent to the patient: its form's name, opening the visit. */
private fun Caller.visitAttachment(visit: PatientVisit): GqlObject = gqlObject("Attachment") {
    val name = data.patients.visitLayouts.getValue(visit.layoutId).name
    val link = "https://${data.patients.appLinkHost}/thread/${visit.threadId}/visit/${visit.id}"
    "dataID" { visit.id }
    "originalTitle" { name }
    "title" { name }
    "url" { link }
    "type" { "VISIT" }
    "data" {
        gqlObject("BannerButtonAttachment") {
            "ctaText" { "View visit" }
            "iconURL" { "spruce:///image/icon_visit.png" }
            "tapURL" { link }
            "title" { name }
        }
    }
}

private fun buttonItem(item: ButtonItem) = gqlObject("ButtonItem") {
    "id" { item.id }
    "buttonID" { item.id }
    "eventID" { item.eventId }
    "state" { item.state }
    "allowPress" { item.allowPress }
    "text" { item.text }
}

// ---- Reading ----

/** A thread the caller may see, by id. */
private fun Caller.visibleThread(id: String): Thread {
    val thread = data.threads[id] ?: throw GqlError("Thread '$id' not found", mapOf("type" to "NOT_FOUND"))
    val viewer = entityIn(thread.organizationId) ?: throw GqlError("Thread '$id' not found", mapOf("type" to "NOT_FOUND"))
    if (thread !in data.threadsVisibleTo(viewer, thread.organizationId)) throw GqlError("Thread '$id' not found", mapOf("type" to "NOT_FOUND"))
    return thread
}

internal fun Caller.visibleMessage(id: String): Message {
    val message = data.messages.firstOrNull { it.id == id } ?: throw GqlError("Message '$id' not found", mapOf("type" to "NOT_FOUND"))
    visibleThread(message.threadId)
    return message
}

fun Caller.threadRoot(args: Args): GqlObject {
    requireAccount()
    return thread(visibleThread(args.require("id")))
}

/** node(id): a message as a thread item, or a thread. */
fun Caller.nodeRoot(args: Args): GqlObject {
    requireAccount()
    val id = args.require("id")
    data.threads[id]?.let { return thread(visibleThread(id)) }
    data.patients.paymentRequests[id]?.let { return paymentRequest(it) }
    return threadItem(visibleMessage(id))
}

fun Caller.buttonItemsRoot(args: Args): List<GqlObject> {
    requireAccount()
    visibleThread(args.require("threadID"))
    return args.strings("ids").mapNotNull(data.conversations.buttonItems::get).map(::buttonItem)
}

// ---- Changes ----

private fun payload(typename: String, errorCode: String? = null, errorMessage: String? = null, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { errorCode == null }
        "errorCode" { errorCode }
        "errorMessage" { errorMessage }
        "clientMutationId" { null }
        fields()
    }

fun Caller.threadOpened(input: Args): GqlObject {
    requireAccount()
    val thread = visibleThread(input.require("threadID"))
    val viewer = entityIn(thread.organizationId)!!
    data.conversations.openedBy.getOrPut(thread.id) { mutableListOf() } += viewer.id
    return payload("ThreadOpenedPayload") { "completedActions" { emptyList<GqlObject>() } }
}

/** Deleting or restoring a message answers with the message as it now reads. */
private fun Caller.messageUpdate(typename: String, message: Message, delete: Boolean): GqlObject {
    val thread = visibleThread(message.threadId)
    val viewer = entityIn(thread.organizationId)!!
    val deleted = message.id in data.conversations.deletedBy
    val failure = when {
        viewer.kind != EntityKind.TEAMMATE || thread.type.isTeam -> "NOT_ALLOWED"
        delete && deleted -> "ALREADY_DELETED"
        !delete && !deleted -> "NOT_DELETED"
        else -> null
    }
    if (failure != null) {
        return payload(typename, failure, if (delete) "This message can't be deleted" else "This message can't be restored") {
            "messageUpdate" { null }
        }
    }
    if (delete) data.conversations.deletedBy[message.id] = viewer.id else data.conversations.deletedBy.remove(message.id)
    return payload(typename) {
        "messageUpdate" {
            gqlObject("MessageUpdate") {
                "threadItemID" { message.id }
                "threadItem" { threadItem(message) }
                "sequenceNumber" { data.messagesInOrder(thread).indexOf(message) }
            }
        }
    }
}

fun Caller.deleteMessage(input: Args): GqlObject {
    requireAccount()
    return messageUpdate("DeleteMessagePayload", visibleMessage(input.require("threadItemID")), delete = true)
}

fun Caller.restoreDeletedMessage(input: Args): GqlObject {
    requireAccount()
    return messageUpdate("RestoreDeletedMessagePayload", visibleMessage(input.require("threadItemID")), delete = false)
}

/** messageStates' pages(ids): the state of each urgent page the caller may see. */
fun Caller.pagesRoot(args: Args): List<GqlObject> {
    requireAccount()
    return args.strings("ids").mapNotNull(data.pages::get).filter { page ->
        data.threads[page.threadId]?.let { entityIn(it.organizationId) } != null
    }.map { page ->
        gqlObject("Page", "Node") {
            "id" { page.id }
            "resolved" { page.resolved }
            "resolvedAt" { null }
            "resolvedTimestamp" { null }
            "resolvedBy" { null }
            "resolvedByEntity" { null }
        }
    }
}

/** threadTags(organizationID): the tags used on the organization's threads. */
fun Caller.threadTags(args: Args): GqlObject {
    requireAccount()
    val organizationId = args.require("organizationID")
    entityIn(organizationId) ?: throw GqlError("Organization '$organizationId' not found")
    val tags = data.threads.values.filter { it.organizationId == organizationId }.flatMap { it.tags }.distinct().sorted()
    return gqlObject("ThreadTagList") { "items" { tags } }
}

/** threadItemDetail(threadItemID): who sent a message, when, and where to. */
fun Caller.threadItemDetail(args: Args): GqlObject {
    requireAccount()
    val message = visibleMessage(args.require("threadItemID"))
    val thread = data.threads.getValue(message.threadId)
    val author = data.entities[message.authorEntityId]
    // A teammate's message goes to the thread's outside address; an outside one to the organization's number.
    val destination = (if (author?.kind == EntityKind.TEAMMATE) thread.externalEndpointId else thread.internalEndpointId)
        ?.let(data.endpoints::get)
    return gqlObject("ThreadItemDetail") {
        "threadItemID" { message.id }
        "sections" {
            listOf(
                gqlObject("ThreadItemDetailSection") {
                    "title" { "Sent" }
                    "items" {
                        listOfNotNull(
                            author?.let { sender ->
                                gqlObject("EntityDetailItem") {
                                    "timestamp" { message.timestamp.toInt() }
                                    "title" { "Sent by ${sender.displayName}" }
                                    "learnMoreURL" { null }
                                    "entity" { entity(sender) }
                                }
                            },
                            destination?.takeIf { !message.internal }?.let { to ->
                                gqlObject("TextDetailItem") {
                                    "title" { "To" }
                                    "value" { to.address }
                                    "valueSubtext" { to.type.channel }
                                    "actionURL" { null }
                                    "timestamp" { message.timestamp.toInt() }
                                }
                            },
                        )
                    }
                },
            )
        }
    }
}

fun Caller.buttonItemPressed(input: Args): GqlObject {
    requireAccount()
    val item = data.conversations.buttonItems[input.require("buttonItemID")]
        ?: return payload("ButtonItemPressedPayload", "NOT_FOUND", "The button was not found") {
            "completedActions" { emptyList<GqlObject>() }
            "item" { null }
        }
    val message = visibleMessage(item.messageId)
    if (!item.allowPress) {
        return payload("ButtonItemPressedPayload", "NOT_ALLOWED", "The button can't be pressed") {
            "completedActions" { emptyList<GqlObject>() }
            "item" { threadItem(message) }
        }
    }
    data.pressButton(item)
    return payload("ButtonItemPressedPayload") {
        "completedActions" { emptyList<GqlObject>() }
        "item" { threadItem(message) }
    }
}

/** updateThread: subject or title, tags, and members (and followers, kept as members). */
fun Caller.updateThread(input: Args): GqlObject {
    requireAccount()
    val thread = visibleThread(input.require("threadID"))
    (input.string("subject") ?: input.string("title"))?.let { thread.subject = it.ifBlank { null } }
    thread.tags.removeAll(input.strings("removeTags").toSet())
    input.strings("addTags").filter { it !in thread.tags }.forEach(thread.tags::add)
    val removed = (input.strings("removeMemberEntityIDs") + input.strings("removeFollowerEntityIDs")).toSet()
    thread.memberEntityIds.removeAll(removed)
    for (id in input.strings("addMemberEntityIDs") + input.strings("addFollowerEntityIDs")) {
        val member = data.entities[id]?.takeIf { it.organizationId == thread.organizationId }
            ?: return payload("UpdateThreadPayload", "INVALID_MEMBER", "Entity '$id' not found") { "thread" { thread(thread) } }
        if (member.id !in thread.memberEntityIds) thread.memberEntityIds += member.id
    }
    return payload("UpdateThreadPayload") { "thread" { thread(thread) } }
}

/** updateThreadParticipants: external addresses (phone numbers, emails) added or removed. */
fun Caller.updateThreadParticipants(input: Args): GqlObject {
    requireAccount()
    val thread = visibleThread(input.require("threadID"))
    val extra = data.conversations.participants.getOrPut(thread.id) { mutableListOf() }
    for (address in input.strings("removeParticipants")) {
        extra.removeAll { data.endpoints[it]?.address == address }
        if (thread.externalEndpointId?.let(data.endpoints::get)?.address == address) {
            thread.externalEndpointId = extra.removeFirstOrNull()
            thread.primaryEntityId = thread.externalEndpointId?.let(data.endpoints::get)?.ownerEntityId
        }
    }
    for (address in input.strings("addParticipants")) {
        val known = data.endpoints.values.firstOrNull { it.organizationId == thread.organizationId && !it.isInternal && it.address == address }
        val endpoint = known ?: run {
            // An address no one has yet: an unsaved contact owns it, as the conversation shows it.
            val organization = data.organizations.getValue(thread.organizationId)
            val contact = data.addEntity(organization, "", "", EntityKind.CONTACT).also { it.saved = false; it.groupName = address }
            data.addEndpoint(organization, if ('@' in address) ContactType.EMAIL else ContactType.PHONE, address, contact)
        }
        when {
            thread.externalEndpointId == null -> {
                thread.externalEndpointId = endpoint.id
                thread.primaryEntityId = endpoint.ownerEntityId
            }
            endpoint.id != thread.externalEndpointId && endpoint.id !in extra -> extra += endpoint.id
        }
    }
    return payload("UpdateThreadParticipantsPayload") { "thread" { thread(thread) } }
}

/** The participants beside the primary one, for Caller.thread's participants. */
fun Caller.extraParticipants(thread: Thread): List<GqlObject> =
    data.conversations.participants[thread.id].orEmpty().mapNotNull(data.endpoints::get).mapNotNull { endpoint ->
        val owner = endpoint.ownerEntityId?.let(data.entities::get) ?: return@mapNotNull null
        gqlObject("ThreadParticipant") {
            "avatar" { avatar(owner.initials, owner.avatarMediaId, owner.accountId != null) }
            "internal" { false }
            "entity" { entity(owner) }
            "endpoint" { endpoint(endpoint) }
        }
    }

/** markThreadsAsReadOnly: read-only threads take no new messages (and may be unassigned). */
fun Caller.markThreadsAsReadOnly(input: Args): GqlObject {
    requireAccount()
    val organizationId = input.require("organizationID")
    val threads = input.strings("threadIDs").map(::visibleThread).filter { it.organizationId == organizationId }
    val readOnly = input.boolean("readOnly") ?: true
    for (thread in threads) {
        thread.readOnly = readOnly
        if (input.boolean("unassign") == true) thread.assignedToEntityId = null
    }
    return payload("MarkThreadsAsReadOnlyPayload") { "threads" { threads.map(::thread) } }
}

/**
 * updateThreadAssignments: each thread goes to its assignee (or to no one); a thread whose
 * assignee is no longer the expected one is left as it is.
 */
fun Caller.updateThreadAssignments(input: Args): GqlObject {
    requireAccount()
    val updated = mutableListOf<Thread>()
    val notUpdated = mutableListOf<Thread>()
    for (assignment in input.inputs("assignments")) {
        val thread = visibleThread(assignment.require("threadID"))
        val assignee = assignment.string("assignToEntityID")
        val teammate = assignee?.let(data.entities::get)?.takeIf { it.organizationId == thread.organizationId && it.kind != EntityKind.PATIENT && it.kind != EntityKind.CONTACT }
        val expected = assignment.values.containsKey("expectedAssignedEntityID")
        if ((assignee != null && teammate == null) || (expected && assignment.string("expectedAssignedEntityID") != thread.assignedToEntityId)) {
            notUpdated += thread
        } else {
            thread.assignedToEntityId = teammate?.id
            updated += thread
        }
    }
    val failure = if (notUpdated.isEmpty()) null else "ASSIGNMENT_CHANGED"
    return payload("UpdateThreadAssignmentsPayload", failure, failure?.let { "Some conversations were not reassigned" }) {
        "threadsUpdated" { updated.map(::thread) }
        "threadsNotUpdated" { notUpdated.map(::thread) }
    }
}

/** associateThreadsWithEntity / unassociateThreadsWithEntity: the contact a thread is with. */
fun Caller.associateThreadsWithEntity(input: Args, associate: Boolean): GqlObject {
    requireAccount()
    val typename = if (associate) "AssociateThreadsWithEntityPayload" else "UnassociateThreadsWithEntityPayload"
    val threads = input.strings("threadIDs").map(::visibleThread)
    val entity = data.entities[input.require("entityID")]
    if (entity == null || threads.any { it.organizationId != entity.organizationId }) {
        return payload(typename, "NOT_FOUND", "The contact was not found")
    }
    for (thread in threads) {
        if (associate) {
            thread.primaryEntityId = entity.id
            thread.externalEndpointId?.let(data.endpoints::get)?.takeIf { it.ownerEntityId == null || data.entities[it.ownerEntityId!!]?.saved == false }
                ?.let { it.ownerEntityId = entity.id }
        } else if (thread.primaryEntityId == entity.id) {
            thread.primaryEntityId = null
        }
    }
    return payload(typename)
}

/** leaveThread: the caller is no longer a member of the team thread. */
fun Caller.leaveThread(input: Args): GqlObject {
    requireAccount()
    val thread = visibleThread(input.require("threadID"))
    val viewer = entityIn(thread.organizationId)!!
    if (viewer.id !in thread.memberEntityIds) return payload("LeaveThreadPayload", "NOT_A_MEMBER", "You are not a member of this conversation")
    thread.memberEntityIds.remove(viewer.id)
    return payload("LeaveThreadPayload")
}

/** deleteThread: the thread and its messages are gone. */
fun Caller.deleteThread(input: Args): GqlObject {
    requireAccount()
    val thread = visibleThread(input.require("threadID"))
    if (!data.mayDelete(thread, entityIn(thread.organizationId))) throw GqlError("Only its creator or an admin may delete this conversation", mapOf("type" to "FORBIDDEN"))
    data.threads.remove(thread.id)
    data.messages.removeAll { it.threadId == thread.id }
    data.pages.values.removeAll { it.threadId == thread.id }
    return payload("DeleteThreadPayload")
}

/** setPresence: what the caller is doing in each thread; no status ends the report. */
fun Caller.setPresence(input: Args): GqlObject {
    requireAccount()
    for (report in input.inputs("threadPresence")) {
        val thread = visibleThread(report.require("threadID"))
        val viewer = entityIn(thread.organizationId)!!
        val states = data.conversations.presence.getOrPut(thread.id) { LinkedHashMap() }
        val status = report.string("status")
        if (status == null) states.remove(viewer.id) else states[viewer.id] = status to data.clock()
    }
    return payload("SetPresencePayload")
}
