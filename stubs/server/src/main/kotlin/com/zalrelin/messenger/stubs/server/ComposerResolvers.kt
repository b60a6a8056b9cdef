// Stand-in server: the composer's and the saved-message library's operations, and the recipients and threads a new
// conversation is offered. postMessage adds a message to a thread as the caller, with the uploaded media, payment requests,
// visits and profile cards it names as its attachments; an organization's saved messages (the caller's own and those shared with the
// team) are read in sections, saved (new or edited) and deleted; a thread's scheduled messages are scheduled, changed
// and deleted.
package com.zalrelin.messenger.stubs.server

import java.util.WeakHashMap

/** A message kept in an organization's library; [shared] ones show to the whole team. */
class SavedMessage(val id: String, val organizationId: String, val ownerEntityId: String, var title: String, var shared: Boolean, var message: Message)

private val savedMessageStore = WeakHashMap<ServerData, LinkedHashMap<String, SavedMessage>>()

/** The saved messages by id. */
val ServerData.savedMessages: LinkedHashMap<String, SavedMessage>
    get() = synchronized(savedMessageStore) { savedMessageStore.getOrPut(this) { LinkedHashMap() } }

fun ServerData.addSavedMessage(owner: Entity, title: String, text: String, shared: Boolean = false): SavedMessage {
    val id = newId("sm")
    val message = Message(newId("msg"), libraryThreadId(owner.organizationId), owner.id, text, clock(), false)
    return SavedMessage(id, owner.organizationId, owner.id, title, shared, message).also { savedMessages[id] = it }
}

/** The library's messages belong to no thread of the inbox; their thread items read this one. */
private fun libraryThreadId(organizationId: String) = "library_$organizationId"

private fun libraryThread(organizationId: String) = Thread(libraryThreadId(organizationId), organizationId, ThreadType.SECURE, null, 0)

/** A practice's category of visit layouts, as the composer's visit sheet lists them. */
class VisitCategory(val id: String, val organizationId: String, val name: String, val layouts: List<VisitLayout>)

private val visitCategoryStore = WeakHashMap<ServerData, LinkedHashMap<String, VisitCategory>>()

/** The practices' visit categories by id. */
val ServerData.visitCategories: LinkedHashMap<String, VisitCategory>
    get() = synchronized(visitCategoryStore) { visitCategoryStore.getOrPut(this) { LinkedHashMap() } }

fun ServerData.addVisitCategory(organization: Organization, name: String, vararg layoutNames: String): VisitCategory =
    VisitCategory(newId("vc"), organization.id, name, layoutNames.map { addVisitLayout(organization, it, "") }).also { visitCategories[it.id] = it }

private fun ServerData.visitLayoutsOf(organizationId: String) = visitCategories.values.filter { it.organizationId == organizationId }.flatMap { it.layouts }

/** Called in Caller.organization: the saved messages the caller may use, mine first, and the practice's visit categories. */
fun GqlObjectBuilder.composerOrganizationFields(caller: Caller, organization: Organization) {
    "savedMessageSections" {
        val viewer = caller.entityIn(organization.id)
        val usable = caller.data.savedMessages.values.filter { it.organizationId == organization.id && (it.shared || it.ownerEntityId == viewer?.id) }
        val (mine, team) = usable.partition { it.ownerEntityId == viewer?.id }
        listOf("My saved messages" to mine, "Team saved messages" to team).filter { it.second.isNotEmpty() }.map { (title, messages) ->
            gqlObject("SavedMessageSection") {
                "title" { title }
                "messages" { messages.map { caller.savedMessage(it) } }
            }
        }
    }
    "visitCategories" {
        gqlObject("VisitCategoryConnection") {
            "edges" {
                caller.data.visitCategories.values.filter { it.organizationId == organization.id }.map { category ->
                    gqlObject("VisitCategoryEdge") {
                        "cursor" { category.id }
                        "node" {
                            gqlObject("VisitCategory", "Node") {
                                "id" { category.id }
                                "name" { category.name }
                                "visitLayouts" {
                                    gqlObject("VisitLayoutConnection") {
                                        "edges" {
                                            category.layouts.map { layout ->
                                                gqlObject("VisitLayoutEdge") {
                                                    "cursor" { layout.id }
                                                    "node" { gqlObject("VisitLayout", "Node") { "id" { layout.id }; "name" { layout.name } } }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

private fun Caller.savedMessage(saved: SavedMessage) = gqlObject("SavedMessage", "Node") {
    "id" { saved.id }
    "shared" { saved.shared }
    "title" { saved.title }
    "threadItem" { threadItem(saved.message, libraryThread(saved.organizationId)) }
}

private fun composerPayload(typename: String, errorCode: String? = null, errorMessage: String? = null, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { errorCode == null }
        "errorCode" { errorCode }
        "errorMessage" { errorMessage }
        "clientMutationId" { null }
        fields()
    }

/** postMessage: the caller's message joins the thread; a read-only thread takes none. */
fun Caller.postMessage(input: Args): GqlObject {
    requireAccount()
    val thread = data.threads[input.require("threadID")]
    val author = thread?.let { entityIn(it.organizationId) }
    if (thread == null || author == null || thread !in data.threadsVisibleTo(author, thread.organizationId)) {
        throw GqlError("Thread '${input.string("threadID")}' not found", mapOf("type" to "NOT_FOUND"))
    }
    val msg = input.input("msg")
    val uuid = msg.string("uuid")
    if (thread.readOnly) {
        return composerPayload("PostMessagePayload", "READ_ONLY", "This conversation is read-only") {
            "itemEdge" { null }
            "uuid" { uuid }
        }
    }
    val message = data.addMessage(thread, author, msg.require("text"), internal = msg.boolean("internal") == true).also { it.uuid = uuid }
    // Its attachments are media uploaded before (POST /media), named by mediaID, each with the title it is sent with.
    message.mediaIds += msg.inputs("attachments").mapNotNull { attachment ->
        attachment.string("mediaID")?.let(data.media::get)?.also { it.title = attachment.string("title") ?: it.title }?.id
    }
    // A payment request created before (createPaymentRequest), named by attachmentID, is asked of the thread's patient.
    msg.inputs("attachments").filter { it.string("attachmentType") == "PAYMENT_REQUEST" }.mapNotNull { it.string("attachmentID")?.let(data.patients.paymentRequests::get) }
        .forEach { it.messageId = message.id; it.patientEntityId = thread.primaryEntityId ?: "" }
    // A visit layout of the practice (visitCategories), named by attachmentID, is sent to the thread's patient: a visit of it for them.
    msg.inputs("attachments").filter { it.string("attachmentType") == "VISIT" }
        .mapNotNull { attachment -> data.visitLayoutsOf(thread.organizationId).firstOrNull { it.id == attachment.string("attachmentID") } }
        .forEach { layout ->
            layout.sentInMessageIds += message.id
            val visit = thread.primaryEntityId?.let { PatientVisit(data.newId("visit"), layout.id, it, thread.id) } ?: return@forEach
            data.patients.visits[visit.id] = visit
            message.visitIds += visit.id
        }
    // A profile card names the profile by one of its codes (attachmentID).
    message.profileIds += msg.inputs("attachments").filter { it.string("attachmentType") == "ENTITY_PROFILE" }
        .mapNotNull { attachment -> data.contacts.profiles.values.firstOrNull { it.token == attachment.string("attachmentID") }?.id }
    // A reply to a structured message's button (buttonItemID) presses that button.
    input.string("buttonItemID")?.let(data.conversations.buttonItems::get)?.let(data::pressButton)
    return composerPayload("PostMessagePayload") {
        "itemEdge" {
            gqlObject("ThreadItemEdge") {
                "cursor" { message.id }
                "node" { threadItem(message) }
            }
        }
        "uuid" { uuid }
    }
}

/** saveMessage: a new saved message, or an edit of one of the caller's (messageID). */
fun Caller.saveMessage(input: Args): GqlObject {
    requireAccount()
    val owner = entityIn(input.require("organizationID")) ?: throw GqlError("Organization not found", mapOf("type" to "NOT_FOUND"))
    val text = input.input("message").require("text")
    val title = input.require("title")
    if (title.isBlank()) return composerPayload("SaveMessagePayload", "INVALID_INPUT", "A saved message needs a title")
    val shared = input.boolean("shared") == true
    val existing = input.string("messageID")?.let { id -> data.savedMessages.values.firstOrNull { it.id == id || it.message.id == id } }
    if (existing == null) {
        data.addSavedMessage(owner, title, text, shared)
    } else {
        if (existing.ownerEntityId != owner.id) return composerPayload("SaveMessagePayload", "NOT_ALLOWED", "Only its author can edit this saved message")
        existing.title = title
        existing.shared = shared
        existing.message = Message(existing.message.id, existing.message.threadId, owner.id, text, data.clock(), false)
    }
    return composerPayload("SaveMessagePayload")
}

fun Caller.deleteSavedMessage(input: Args): GqlObject {
    requireAccount()
    val saved = data.savedMessages[input.require("savedMessageID")]
    if (saved == null || entityIn(saved.organizationId)?.id != saved.ownerEntityId) {
        return composerPayload("DeleteSavedMessagePayload", "NOT_FOUND", "This saved message can't be deleted")
    }
    data.savedMessages.remove(saved.id)
    return composerPayload("DeleteSavedMessagePayload")
}

/**
 * cloneMessage: a copy of a saved message (or of a message of a visible thread) for the composer to fill in;
 * the copy joins no thread until it is sent.
 */
fun Caller.cloneMessage(input: Args): GqlObject {
    requireAccount()
    val organizationId = input.require("organizationID")
    val viewer = entityIn(organizationId) ?: throw GqlError("Organization not found", mapOf("type" to "NOT_FOUND"))
    val id = input.require("sourceMessageID")
    val saved = data.savedMessages[id]?.takeIf { it.organizationId == organizationId && (it.shared || it.ownerEntityId == viewer.id) }
    val source = saved?.message ?: data.messages.firstOrNull { message ->
        message.id == id && data.threads[message.threadId]?.let { it in data.threadsVisibleTo(viewer, organizationId) } == true
    } ?: return composerPayload("CloneMessagePayload", "NOT_FOUND", "Message '$id' not found") {
        "alerts" { null }
        "threadItem" { null }
    }
    val copy = Message(data.newId("msg"), source.threadId, viewer.id, source.text, data.clock(), source.internal)
    return composerPayload("CloneMessagePayload") {
        "alerts" { null }
        "threadItem" { threadItem(copy, if (saved != null) libraryThread(organizationId) else data.threads.getValue(source.threadId)) }
    }
}

/**
 * createThread: a new conversation of the caller's organization (SECURE unless [method] names another channel) with
 * the contacts whose addresses it names, sent from the caller's address given, and its first message when there is text.
 */
fun Caller.createThread(input: Args): GqlObject {
    requireAccount()
    val organizationId = input.require("organizationID")
    val organization = data.organizations[organizationId]
    val author = entityIn(organizationId)
    if (organization == null || author == null) throw GqlError("Organization '$organizationId' not found", mapOf("type" to "NOT_FOUND"))
    val type = threadTypeOf(input.string("method"))
    val to = input.strings("toExistingEndpointAddressableValues").map { address ->
        data.endpoints.values.firstOrNull { it.organizationId == organizationId && !it.isInternal && it.address == address }
            ?: return composerPayload("CreateThreadPayload", "INVALID_INPUT", "No contact has '$address'") { "thread" { null } }
    }
    val thread = data.addThread(organization, type, input.string("subject")?.ifBlank { null }, to.firstOrNull()?.ownerEntityId?.let(data.entities::get), listOf(author))
    thread.creatorEntityId = author.id
    thread.externalEndpointId = to.firstOrNull()?.id
    if (to.size > 1) data.conversations.participants[thread.id] = to.drop(1).map(Endpoint::id).toMutableList()
    thread.internalEndpointId = input.string("fromEndpointAddressableValue")
        ?.let { from -> data.endpoints.values.firstOrNull { it.organizationId == organizationId && it.isInternal && it.address == from }?.id }
    (input["msg"] as Map<*, *>?)?.get("text")?.let { it as String }?.takeIf(String::isNotBlank)?.let { data.addMessage(thread, author, it) }
    return composerPayload("CreateThreadPayload") { "thread" { thread(thread) } }
}

/** createTeamThread (the older new-team-conversation screen): a team thread titled [title] of the caller and the teammates named. */
fun Caller.createTeamThread(input: Args): GqlObject {
    requireAccount()
    val organizationId = input.require("organizationID")
    val organization = data.organizations[organizationId]
    val author = entityIn(organizationId)
    if (organization == null || author == null) throw GqlError("Organization '$organizationId' not found", mapOf("type" to "NOT_FOUND"))
    val members = input.strings("memberEntityIDs").map { id ->
        data.entities[id]?.takeIf { it.organizationId == organizationId && (it.kind == EntityKind.TEAMMATE || it.kind == EntityKind.GROUP) }
            ?: return composerPayload("CreateTeamThreadPayload", "INVALID_INPUT", "No teammate '$id'") { "thread" { null } }
    }
    val thread = data.addThread(organization, ThreadType.TEAM, input.string("title")?.ifBlank { null }, null, (listOf(author) + members).distinct())
    thread.creatorEntityId = author.id
    return composerPayload("CreateTeamThreadPayload") { "thread" { thread(thread) } }
}

/** The kind of thread a CreateThreadMethod starts. */
private fun threadTypeOf(method: String?) = when (method) {
    "SMS" -> ThreadType.SMS
    "EMAIL" -> ThreadType.EMAIL
    "FAX" -> ThreadType.FAX
    "TEAM" -> ThreadType.TEAM
    "NOTE" -> ThreadType.NOTES
    else -> ThreadType.SECURE
}

/**
 * threadSuggestionsForThreadCreation: before a new conversation of [method] is created, the caller's threads of that kind
 * with the addresses named (one group), and the post options the new thread will have.
 */
fun Caller.threadSuggestionsForThreadCreation(args: Args): GqlObject {
    requireAccount()
    val organizationId = args.require("organizationID")
    val viewer = entityIn(organizationId) ?: throw GqlError("Organization '$organizationId' not found", mapOf("type" to "NOT_FOUND"))
    val type = threadTypeOf(args.string("method"))
    val to = args.strings("toEndpointsAddressableValues")
    val existing = data.threadsVisibleTo(viewer, organizationId)
        .filter { it.type == type && it.externalEndpointId?.let(data.endpoints::get)?.address?.let(to::contains) == true }
    return gqlObject("ThreadSuggestionsForThreadCreation") {
        "allowCreateThread" { true }
        "postOptions" { postOptions(Thread("new", organizationId, type, null, data.clock())) }
        "suggestions" {
            listOf(existing).filter { it.isNotEmpty() }.map { threads ->
                gqlObject("ThreadSuggestion") {
                    "title" { "Existing conversations" }
                    "threadEdges" { threads.map(::threadEdge) }
                }
            }
        }
        "suggestionsForOtherFromEndpoints" { false }
    }
}

/**
 * destinationSuggestions: the addresses a new conversation (or call) of createThreadMethod may go to, on the channels it takes: the
 * organization's people whose name or address holds the query (teammates for a team conversation, else patients and contacts),
 * grouped by their kind.
 */
fun Caller.destinationSuggestions(args: Args): List<GqlObject> {
    requireAccount()
    val organizationId = args.require("organizationID")
    val viewer = entityIn(organizationId) ?: throw GqlError("Organization '$organizationId' not found", mapOf("type" to "NOT_FOUND"))
    val query = args.require("query").trim()
    val method = args.string("createThreadMethod")
    val channels = when (method) {
        "SMS" -> listOf("SMS"); "CALL" -> listOf("VOICE"); "EMAIL" -> listOf("EMAIL"); "FAX" -> listOf("FAX"); "VIDEO" -> listOf("VIDEO")
        else -> listOf("APP", "EMAIL", "SMS")
    }
    val calls = mapOf(ContactType.PHONE to "VOICE", ContactType.APP to "VIDEO")
    val found = data.endpoints.values.filter { it.organizationId == organizationId }.flatMap { endpoint ->
        val owner = endpoint.ownerEntityId?.let(data.entities::get)
        if (owner == null || owner.id == viewer.id || owner.kind == EntityKind.GROUP || (owner.kind == EntityKind.TEAMMATE) != (method == "TEAM")) return@flatMap emptyList()
        if (query.isEmpty() || !owner.displayName.contains(query, ignoreCase = true) && !endpoint.address.contains(query, ignoreCase = true)) return@flatMap emptyList()
        listOfNotNull(endpoint.type.channel, calls[endpoint.type]).filter { it in channels }.map { Triple(owner, endpoint, it) }
    }
    return found.sortedBy { it.first.displayName.lowercase() }.groupBy { it.first.kind }.map { (kind, destinations) ->
        gqlObject("DestinationSuggestion") {
            "title" { mapOf(EntityKind.PATIENT to "Patients", EntityKind.CONTACT to "Contacts")[kind] ?: "Teammates" }
            "destinations" {
                destinations.map { (owner, address, channel) ->
                    gqlObject("Destination") {
                        "entityID" { owner.id }
                        "name" { owner.displayName }
                        "titleMarkup" { owner.displayName }
                        "subtitleMarkup" { address.address }
                        "isEntityInternal" { owner.kind == EntityKind.TEAMMATE }
                        "matchStyle" { "REGULAR" }
                        "destinationEndpoint" { endpoint(address, channel) }
                        "avatar" { avatar(owner.initials, owner.avatarMediaId, channel == "APP" || channel == "VIDEO") }
                        "tokenForEntityProfile" { data.contacts.profiles.values.firstOrNull { it.ownerId == owner.id }?.token }
                    }
                }
            }
        }
    }
}

/** A message of a thread waiting to be posted at [scheduledFor] (seconds); it joins the thread only then. */
class ScheduledMessage(val id: String, val threadId: String, var message: Message, var scheduledFor: Long)

private val scheduledMessageStore = WeakHashMap<ServerData, LinkedHashMap<String, ScheduledMessage>>()

/** The scheduled messages by id. */
val ServerData.scheduledMessages: LinkedHashMap<String, ScheduledMessage>
    get() = synchronized(scheduledMessageStore) { scheduledMessageStore.getOrPut(this) { LinkedHashMap() } }

fun ServerData.addScheduledMessage(thread: Thread, author: Entity, text: String, scheduledFor: Long, internal: Boolean = false): ScheduledMessage {
    val message = Message(newId("msg"), thread.id, author.id, text, clock(), internal)
    return ScheduledMessage(newId("sch"), thread.id, message, scheduledFor).also { scheduledMessages[it.id] = it }
}

/** The thread's scheduled messages, the soonest first. */
fun ServerData.scheduledMessagesOf(thread: Thread): List<ScheduledMessage> =
    scheduledMessages.values.filter { it.threadId == thread.id }.sortedBy { it.scheduledFor }

/** Only the author edits or deletes a scheduled message. */
fun Caller.scheduledMessage(scheduled: ScheduledMessage) = gqlObject("ScheduledMessage", "Node") {
    val mine = data.threads[scheduled.threadId]?.let { entityIn(it.organizationId) }?.id == scheduled.message.authorEntityId
    "id" { scheduled.id }
    "scheduledForTimestamp" { scheduled.scheduledFor.toInt() }
    "threadItem" { threadItem(scheduled.message) }
    "allowDelete" { mine }
    "allowEdit" { mine }
}

/** The caller's scheduled message of a thread it may post in. */
private fun Caller.ownScheduledMessage(id: String, threadId: String?): ScheduledMessage? {
    val scheduled = data.scheduledMessages[id]?.takeIf { threadId == null || it.threadId == threadId } ?: return null
    val thread = data.threads[scheduled.threadId] ?: return null
    return scheduled.takeIf { entityIn(thread.organizationId)?.id == it.message.authorEntityId }
}

/** scheduleMessage: the caller's message waits to join the thread at scheduledForTimestamp; a time past is refused. */
fun Caller.scheduleMessage(input: Args): GqlObject {
    requireAccount()
    val thread = data.threads[input.require("threadID")]
    val author = thread?.let { entityIn(it.organizationId) }
    if (thread == null || author == null || thread !in data.threadsVisibleTo(author, thread.organizationId)) {
        throw GqlError("Thread '${input.string("threadID")}' not found", mapOf("type" to "NOT_FOUND"))
    }
    val at = input.int("scheduledForTimestamp")!!.toLong()
    if (at <= data.clock()) return composerPayload("ScheduleMessagePayload", "INVALID_INPUT", "The time is in the past") { "scheduledMessages" { null } }
    val msg = input.input("message")
    data.addScheduledMessage(thread, author, msg.require("text"), at, msg.boolean("internal") == true)
    return composerPayload("ScheduleMessagePayload") { "scheduledMessages" { data.scheduledMessagesOf(thread).map { scheduledMessage(it) } } }
}

/** updateScheduledMessage: new text or a new time for one of the caller's scheduled messages. */
fun Caller.updateScheduledMessage(input: Args): GqlObject {
    requireAccount()
    val scheduled = ownScheduledMessage(input.require("id"), input.string("threadID"))
        ?: return composerPayload("UpdateScheduledMessagePayload", "NOT_FOUND", "This scheduled message can't be changed") { "scheduledMessages" { null } }
    input.int("scheduledForTimestamp")?.let { scheduled.scheduledFor = it.toLong() }
    (input["message"] as Map<*, *>?)?.get("text")?.let { text ->
        val old = scheduled.message
        scheduled.message = Message(old.id, old.threadId, old.authorEntityId, text as String, old.timestamp, old.internal)
    }
    val thread = data.threads.getValue(scheduled.threadId)
    return composerPayload("UpdateScheduledMessagePayload") { "scheduledMessages" { data.scheduledMessagesOf(thread).map { scheduledMessage(it) } } }
}

fun Caller.deleteScheduledMessage(input: Args): GqlObject {
    requireAccount()
    val scheduled = ownScheduledMessage(input.require("id"), null)
        ?: return composerPayload("DeleteScheduledMessagePayload", "NOT_FOUND", "This scheduled message can't be deleted")
    data.scheduledMessages.remove(scheduled.id)
    return composerPayload("DeleteScheduledMessagePayload")
}
