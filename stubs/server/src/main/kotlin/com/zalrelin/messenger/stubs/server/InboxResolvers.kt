// Stand-in server: the inbox and lists area. Saved thread queries (the inbox lists) created,
// edited, reordered and deleted; urgent pages resolved; announcement cards dismissed; the structure
// of a list query; and the list-query terms the app's list editor writes (is:unarchived,
// channels:, tag:, contacttag:, is:assigned..., assignedto:, has:unresolvedpage).
package com.zalrelin.messenger.stubs.server

/** An urgent page: a message of a thread that waits for a response until someone resolves it. */
class Page(val id: String, val threadId: String, val messageId: String?) {
    var resolved = false
}

/**
 * An announcement card of an organization, shown in the screens [locations] names (INBOX,
 * CONTACTS, PAGES, SETTINGS, TEAM) until an entity dismisses it.
 */
class Announcement(
    val key: String,
    val title: String,
    val bodyMarkup: String,
    val ctaText: String?,
    val ctaURL: String,
    val dismissUponCTAPress: Boolean = true,
    val showDismissButton: Boolean = true,
    val locations: List<String> = listOf("INBOX"),
) {
    /** Entity ids that dismissed the card. */
    val dismissedBy = mutableSetOf<String>()
}

// ---- Seeding and reading ----

/** Pages [message] (or the thread itself) as urgent. */
fun ServerData.addPage(thread: Thread, message: Message? = null): Page =
    Page(newId("page"), thread.id, message?.id).also { pages[it.id] = it }

fun ServerData.unresolvedPages(thread: Thread): List<Page> = pages.values.filter { it.threadId == thread.id && !it.resolved }

/** The announcement cards of [organization] that [viewer] has not dismissed. */
fun Caller.announcements(organization: Organization, viewer: Entity?): List<GqlObject> =
    organization.announcements.filter { viewer == null || viewer.id !in it.dismissedBy }.map { card ->
        gqlObject("Announcement") {
            "key" { card.key }
            "title" { card.title }
            "bodyMarkup" { card.bodyMarkup }
            "ctaText" { card.ctaText }
            "ctaURL" { card.ctaURL }
            "dismissUponCTAPress" { card.dismissUponCTAPress }
            "showDismissButton" { card.showDismissButton }
            "locations" { card.locations }
        }
    }

// ---- The list editor's query terms ----

/** The channels a thread of [type] belongs to, as the list editor names them. */
private fun channelsOf(type: ThreadType): Set<String> = when (type) {
    ThreadType.TEAM -> setOf("TEAM")
    ThreadType.SECURE -> setOf("SECURE", "PATIENT_CROSSORG")
    ThreadType.SMS -> setOf("SMS", "VOICE", "PHONE")
    ThreadType.EMAIL -> setOf("EMAIL")
    ThreadType.FAX -> setOf("FAX")
    ThreadType.NOTES -> setOf("NOTE")
}

/** "PHONE[ep_1,ep_2],FAX" as channel names with their endpoint ids (commas inside brackets kept). */
private fun channelTerms(value: String): List<Pair<String, List<String>>> {
    val terms = mutableListOf<String>()
    var depth = 0
    val current = StringBuilder()
    for (c in value) {
        when {
            c == '[' -> { depth++; current.append(c) }
            c == ']' -> { depth--; current.append(c) }
            c == ',' && depth == 0 -> { terms += current.toString(); current.clear() }
            else -> current.append(c)
        }
    }
    terms += current.toString()
    return terms.filter { it.isNotBlank() }.map { term ->
        val name = term.substringBefore('[').uppercase()
        val endpoints = term.substringAfter('[', "").removeSuffix("]").split(',').filter { it.isNotBlank() }
        name to endpoints
    }
}

/**
 * Whether [thread] matches one list-editor term, or null when [token] (lower case) is no such term.
 */
fun ServerData.matchesListToken(thread: Thread, token: String, viewer: Entity?): Boolean? = when {
    token == "is:unarchived" -> !thread.archived
    token == "is:assigned" -> thread.assignedToEntityId != null
    token == "is:unassigned" -> thread.assignedToEntityId == null
    token == "is:assignedtome" -> viewer != null && thread.assignedToEntityId == viewer.id
    token == "has:unresolvedpage" -> unresolvedPages(thread).isNotEmpty()
    token.startsWith("assignedto:") -> thread.assignedToEntityId in token.removePrefix("assignedto:").split(',')
    token.startsWith("tag:") -> thread.tags.any { it.equals(token.removePrefix("tag:"), ignoreCase = true) }
    token.startsWith("contacttag:") -> thread.primaryEntityId?.let(entities::get)?.tags.orEmpty()
        .any { it.equals(token.removePrefix("contacttag:"), ignoreCase = true) }
    token.startsWith("channels:") -> channelTerms(token.removePrefix("channels:")).any { (channel, endpointIds) ->
        channel in channelsOf(thread.type) &&
            (endpointIds.isEmpty() || thread.internalEndpointId?.lowercase() in endpointIds)
    }
    else -> null
}

/** The structured form of one list-editor term, or null when the token is no such term. */
fun Caller.listExpression(token: Pair<Boolean, String>): GqlObject? {
    val (negated, text) = token
    fun flag(flag: String, not: Boolean = negated) = gqlObject("ThreadQueryExpressionFlag", "ThreadQueryExpression") {
        "flag" { flag }
        "not" { not }
    }
    val value = text.substringAfter(':')
    return when {
        text == "is:unarchived" -> flag("ARCHIVED", !negated)
        text == "is:assigned" -> flag("ASSIGNED")
        text == "is:unassigned" -> flag("ASSIGNED", !negated)
        text == "is:assignedtome" -> flag("ASSIGNED_TO_ME")
        text.startsWith("assignedto:") -> gqlObject("ThreadQueryExpressionAssignedTo", "ThreadQueryExpression") {
            "assignedToEntities" { value.split(',').mapNotNull(data.entities::get).map(::entity) }
            "not" { negated }
        }
        text.startsWith("tag:") -> gqlObject("ThreadQueryExpressionTags", "ThreadQueryExpression") {
            "tags" { listOf(value) }
            "not" { negated }
        }
        text.startsWith("contacttag:") -> gqlObject("ThreadQueryExpressionContactTags", "ThreadQueryExpression") {
            "tags" { listOf(value) }
            "not" { negated }
        }
        text.startsWith("channels:") -> {
            val terms = channelTerms(value)
            gqlObject("ThreadQueryExpressionChannelTypes", "ThreadQueryExpression") {
                "types" { terms.map { it.first } }
                "channels" {
                    terms.map { (channel, endpoints) ->
                        gqlObject("ThreadQueryChannel") {
                            "channel" { channel }
                            "endpoints" { endpoints }
                        }
                    }
                }
                "not" { negated }
            }
        }
        else -> null
    }
}

// ---- Root fields ----

private fun payload(typename: String, errorCode: String? = null, errorMessage: String? = null, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { errorCode == null }
        "errorCode" { errorCode }
        "errorMessage" { errorMessage }
        "clientMutationId" { null }
        fields()
    }

/** The caller's own saved thread query [id]. */
private fun Caller.ownList(id: String): SavedThreadQuery {
    val account = requireAccount()
    return data.savedThreadQueries[id]?.takeIf { data.entities[it.entityId]?.accountId == account.id }
        ?: throw GqlError("Saved thread query '$id' not found")
}

private fun Caller.memberEntity(organizationId: String): Entity {
    requireAccount()
    return entityIn(organizationId) ?: throw GqlError("Organization '$organizationId' not found")
}

fun Caller.structuredThreadQuery(args: Args): GqlObject {
    args.string("organizationID")?.let(::memberEntity) ?: requireAccount()
    return gqlObject("ThreadQuery") { "expressions" { data.queryTokens(args.require("query")).map(::expression) } }
}

fun Caller.createSavedThreadQuery(input: Args): GqlObject {
    val owner = memberEntity(input.require("organizationID"))
    val title = input.string("title").orEmpty().trim()
    if (title.isEmpty()) {
        return payload("CreateSavedThreadQueryPayload", "INVALID_TITLE", "A list needs a name") { "savedThreadQuery" { null } }
    }
    if (data.savedThreadQueriesOf(owner).any { it.title.equals(title, ignoreCase = true) }) {
        return payload("CreateSavedThreadQueryPayload", "DUPLICATE_TITLE", "A list named $title already exists") {
            "savedThreadQuery" { null }
        }
    }
    val query = data.addSavedThreadQuery(owner, title, input.string("query").orEmpty(), input.int("ordinal"))
    query.notificationsEnabled = input.boolean("notificationsEnabled") ?: true
    return payload("CreateSavedThreadQueryPayload") { "savedThreadQuery" { savedThreadQuery(query) } }
}

fun Caller.updateSavedThreadQuery(input: Args): GqlObject {
    val query = ownList(input.require("savedQueryID"))
    input.string("title")?.trim()?.let { title ->
        if (title.isEmpty()) {
            return payload("UpdateSavedThreadQueryPayload", "INVALID_TITLE", "A list needs a name") { "savedThreadQuery" { null } }
        }
        if (!query.allowEdit) {
            return payload("UpdateSavedThreadQueryPayload", "NOT_EDITABLE", "This list can't be edited") { "savedThreadQuery" { null } }
        }
        query.title = title
    }
    input.string("query")?.let { query.query = it }
    input.int("ordinal")?.let { query.ordinal = it }
    input.boolean("notificationsEnabled")?.let { query.notificationsEnabled = it }
    return payload("UpdateSavedThreadQueryPayload") { "savedThreadQuery" { savedThreadQuery(query) } }
}

fun Caller.deleteSavedThreadQuery(input: Args): GqlObject {
    val query = ownList(input.require("savedThreadQueryID"))
    if (!query.allowEdit) return payload("DeleteSavedThreadQueryPayload", "NOT_EDITABLE", "This list can't be deleted")
    data.savedThreadQueries.remove(query.id)
    return payload("DeleteSavedThreadQueryPayload")
}

fun Caller.modifySavedThreadQueryListsOrder(input: Args): GqlObject {
    val order = input.inputs("order").map { ownList(it.require("id")) to it.int("ordinal")!! }
    order.forEach { (query, ordinal) -> query.ordinal = ordinal }
    return payload("ModifySavedThreadQueryListsOrderPayload")
}

fun Caller.resolvePage(input: Args): GqlObject {
    val organizationId = input.require("organizationID")
    memberEntity(organizationId)
    val pages = input.strings("pageIDs").map { id ->
        data.pages[id]?.takeIf { data.threads[it.threadId]?.organizationId == organizationId } ?: throw GqlError("Page '$id' not found")
    }
    val resolve = input.boolean("resolve") ?: true
    pages.forEach { it.resolved = resolve }
    return payload("ResolvePagePayload")
}

fun Caller.resolvePagesForThreads(input: Args): GqlObject {
    val organizationId = input.require("organizationID")
    memberEntity(organizationId)
    val threadIds = input.strings("threadIDs")
    threadIds.forEach { id -> data.threads[id]?.takeIf { it.organizationId == organizationId } ?: throw GqlError("Thread '$id' not found") }
    data.pages.values.filter { it.threadId in threadIds }.forEach { it.resolved = true }
    return payload("ResolvePagesForThreadsPayload")
}

fun Caller.dismissAnnouncement(input: Args): GqlObject {
    val organization = data.organizations[input.require("organizationID")]
    val viewer = organization?.let { memberEntity(it.id) }
    val card = organization?.announcements?.firstOrNull { it.key == input.require("announcementKey") }
    if (viewer == null || card == null || viewer.id != input.require("entityID")) {
        return payload("DismissAnnouncementPayload", "NOT_FOUND", "The announcement was not found")
    }
    if (input.string("dismissalType") == "NOT_DISMISSED") card.dismissedBy -= viewer.id else card.dismissedBy += viewer.id
    return payload("DismissAnnouncementPayload")
}
