// Stand-in server: the contacts area. Contacts (entities of an organization) listed through filters
// and contact lists, searched, read, created, edited, merged and deleted; their custom fields, tags
// and members; blocked inbound numbers; patients invited to secure messaging; and the practice
// profiles a patient finds by token and connects with.
package com.zalrelin.messenger.stubs.server

/** A named list of contacts an entity keeps: its filter, place and whether it may be changed. */
class ContactList(
    val id: String,
    val organizationId: String,
    val ownerEntityId: String,
    var name: String,
    var filter: ListFilter,
    var ordinal: Int,
    val allowEdit: Boolean = true,
)

/**
 * A filter over an organization's contacts: entity ids (empty: any) and terms that all have to
 * hold. Its text form (spqlQueryFilter) joins the terms with " AND "; a term is field:MATCH("v",...)
 * and a bare word is an entity id.
 */
class ListFilter(val entityIds: List<String> = emptyList(), val terms: List<ListTerm> = emptyList()) {
    val text: String
        get() = (terms.map(ListTerm::text) + entityIds).joinToString(" AND ")

    operator fun plus(other: ListFilter) = ListFilter(entityIds + other.entityIds, terms + other.terms)
}

/** One term of a filter: the field (category, endpoint, invite, gender, age, tag, saved), ANY/ALL/NONE and the values. */
class ListTerm(val field: String, val match: String, val values: List<String>) {
    val text: String
        get() = values.joinToString(",", "${this.field}:$match(", ")") { value -> "\"" + value.replace("\"", "\\\"") + "\"" }
}

class CustomField(val id: String, var name: String, var value: String)

/** An inbound phone number, fax number or email the organization no longer takes messages from. */
class BlockedEndpoint(val id: String, val organizationId: String, val type: String, val value: String, val blockedAt: Long)

/**
 * A profile page: a practice's (ownerId is the organization's id) or a teammate's (an entity id),
 * found by its token.
 */
class EntityProfileRecord(val id: String, val ownerId: String, val organizationId: String, val token: String) {
    var name = ""
    var subtitle: String? = null
    var aboutUsMarkdown = ""
    val tags = mutableListOf<String>()
    /** Ids of the offerings (ContactsData.practiceOfferings) the practice lists. */
    val offerings = mutableListOf<String>()

    /** Section title to its markdown. */
    val sections = LinkedHashMap<String, String>()
    var createdAt = 0L
}

/** The contacts area's part of the server's data. */
class ContactsData {
    val lists = LinkedHashMap<String, ContactList>()
    val customFields = LinkedHashMap<String, MutableList<CustomField>>()

    /** organization id to the custom field names its contacts share. */
    val managedCustomFields = LinkedHashMap<String, MutableList<CustomField>>()
    val blocked = mutableListOf<BlockedEndpoint>()

    /** The offerings a practice may list on its profile: id to label. */
    val practiceOfferings = LinkedHashMap<String, String>()

    /** entity id to when a secure-messaging invite was last sent (seconds). */
    val invitedAt = LinkedHashMap<String, Long>()

    /** entity id to (linked entity id, description). */
    val links = LinkedHashMap<String, MutableList<Pair<String, String>>>()
    val profiles = LinkedHashMap<String, EntityProfileRecord>()
}

// ---- Seeding ----

fun ServerData.addContactList(owner: Entity, name: String, filter: ListFilter = ListFilter(), allowEdit: Boolean = true): ContactList {
    val next = contacts.lists.values.filter { it.ownerEntityId == owner.id }.maxOfOrNull { it.ordinal + 1 } ?: 0
    return ContactList(newId("cl"), owner.organizationId, owner.id, name, filter, next, allowEdit).also { contacts.lists[it.id] = it }
}

fun ServerData.addCustomField(entity: Entity, name: String, value: String): CustomField =
    CustomField(newId("cf"), name, value).also { contacts.customFields.getOrPut(entity.id) { mutableListOf() } += it }

fun ServerData.addManagedCustomField(organization: Organization, name: String): CustomField =
    CustomField(newId("mcf"), name, "").also { contacts.managedCustomFields.getOrPut(organization.id) { mutableListOf() } += it }

fun ServerData.addPracticeProfile(organization: Organization, aboutUs: String = "", token: String = newToken()): EntityProfileRecord =
    EntityProfileRecord(newId("prof"), organization.id, organization.id, token).also {
        it.name = organization.name
        it.aboutUsMarkdown = aboutUs
        it.createdAt = clock()
        contacts.profiles[it.id] = it
    }

fun ServerData.addTeammateProfile(teammate: Entity): EntityProfileRecord =
    EntityProfileRecord(newId("prof"), teammate.id, teammate.organizationId, newToken()).also {
        it.name = teammate.displayName
        it.createdAt = clock()
        contacts.profiles[it.id] = it
    }

// ---- Reading ----

/** The contact lists [owner] keeps; a new owner starts with the lists every teammate has. */
fun ServerData.contactListsOf(owner: Entity): List<ContactList> {
    if (contacts.lists.values.none { it.ownerEntityId == owner.id }) {
        addContactList(owner, "All Contacts", allowEdit = false)
        addContactList(owner, "Patients", ListFilter(terms = listOf(ListTerm("category", "ANY", listOf("PATIENT")))), allowEdit = false)
        addContactList(owner, "Unsaved", ListFilter(terms = listOf(ListTerm("saved", "ANY", listOf("UNSAVED")))), allowEdit = false)
    }
    return contacts.lists.values.filter { it.ownerEntityId == owner.id }.sortedBy { it.ordinal }
}

fun ServerData.categoryOf(entity: Entity): String = when (entity.kind) {
    EntityKind.PATIENT -> "PATIENT"
    EntityKind.CONTACT, EntityKind.PHONE -> "OTHER"
    EntityKind.TEAMMATE, EntityKind.GROUP -> "PROFESSIONAL"
}

/** The values a filter term of [field] compares for [entity]. */
private fun ServerData.valuesOf(entity: Entity, field: String): Set<String> {
    val types = endpoints.values.filter { it.ownerEntityId == entity.id }.map { it.type }.toSet()
    return when (field) {
        "category" -> setOf(categoryOf(entity))
        "endpoint" -> buildSet {
            if (ContactType.PHONE in types) add("HAS_PHONE_NUMBER")
            if (ContactType.EMAIL in types) add("HAS_EMAIL")
            if (ContactType.FAX in types) add("HAS_FAX")
            if (entity.accountId != null) add("CAN_SECURE_MESSAGE")
        }
        "invite" -> setOf(
            when {
                entity.accountId != null -> "HAS_ACCOUNT"
                entity.id in contacts.invitedAt -> "INVITED"
                else -> "NOT_INVITED"
            },
        )
        "gender" -> setOf(entity.gender)
        "tag" -> entity.tags.map { it.lowercase() }.toSet()
        "saved" -> setOf(if (entity.saved) "SAVED" else "UNSAVED")
        else -> emptySet()
    }
}

private fun ServerData.ageOf(entity: Entity): Int? = entity.dob?.let { (year, month, day) ->
    val today = java.time.Instant.ofEpochSecond(clock()).atZone(java.time.ZoneOffset.UTC).toLocalDate()
    java.time.Period.between(java.time.LocalDate.of(year, month, day), today).years
}

private fun ServerData.holds(term: ListTerm, entity: Entity): Boolean {
    if (term.values.isEmpty()) return true
    val results = if (term.field == "age") {
        val age = ageOf(entity)
        term.values.map { value ->
            val (comparison, bound) = value.split(" ").let { it[0] to it[1].toInt() }
            age != null && when (comparison) {
                "LESS_THAN" -> age < bound
                "LESS_THAN_OR_EQUAL_TO" -> age <= bound
                "GREATER_THAN" -> age > bound
                "GREATER_THAN_OR_EQUAL_TO" -> age >= bound
                else -> age == bound
            }
        }
    } else {
        val own = valuesOf(entity, term.field)
        val values = if (term.field == "tag") term.values.map { it.lowercase() } else term.values
        values.map { it in own }
    }
    return when (term.match) {
        "ALL" -> results.all { it }
        "NONE" -> results.none { it }
        else -> results.any { it }
    }
}

/** The contacts of [organizationId] (patients and other contacts) that [filter] takes, by name. */
fun ServerData.filterContacts(organizationId: String, filter: ListFilter): List<Entity> = entities.values
    .filter { it.organizationId == organizationId && (it.kind == EntityKind.PATIENT || it.kind == EntityKind.CONTACT) }
    .filter { filter.entityIds.isEmpty() || it.id in filter.entityIds }
    .filter { entity -> filter.terms.all { holds(it, entity) } }
    .sortedBy { it.displayName.lowercase() }

/** The text form back to a filter; unknown words are entity ids. */
fun parseListFilter(text: String?): ListFilter {
    val terms = mutableListOf<ListTerm>()
    val ids = mutableListOf<String>()
    val termPattern = Regex("(\\w+):(\\w+)\\((.*)\\)")
    val valuePattern = Regex("\"((?:[^\"\\\\]|\\\\.)*)\"")
    for (part in text.orEmpty().split(" AND ").map(String::trim).filter(String::isNotEmpty)) {
        val match = termPattern.matchEntire(part)
        if (match == null) {
            ids += part
        } else {
            val (field, how, values) = match.destructured
            terms += ListTerm(field, how, valuePattern.findAll(values).map { it.groupValues[1].replace("\\\"", "\"") }.toList())
        }
    }
    return ListFilter(ids, terms)
}

/** An EntityListFilterInput (entityIDs, spqlQueryFilter, structuredFilter) as a filter. */
@Suppress("UNCHECKED_CAST")
fun listFilterOf(input: Args): ListFilter {
    var filter = ListFilter(input.strings("entityIDs")) + parseListFilter(input.string("spqlQueryFilter"))
    val structured = input["structuredFilter"] as Map<String, Any?>? ?: return filter
    for ((field, key, valuesKey) in STRUCTURED_FIELDS) {
        for (item in (structured[key] as List<Map<String, Any?>>?).orEmpty()) {
            val values = (item[valuesKey] as List<Any?>?).orEmpty().map { value ->
                if (value is Map<*, *>) "${value["comparison"]} ${value["age"]}" else value.toString()
            }
            filter += ListFilter(terms = listOf(ListTerm(field, item["match"] as String? ?: "ANY", values)))
        }
    }
    return filter
}

/** Term field, its key in StructuredEntityListFilterInput, and the key of its values. */
private val STRUCTURED_FIELDS = listOf(
    Triple("category", "categoryFilter", "categories"),
    Triple("endpoint", "endpointFilter", "endpointStates"),
    Triple("invite", "inviteFilter", "inviteStates"),
    Triple("gender", "genderFilter", "genders"),
    Triple("age", "ageFilter", "ages"),
    Triple("tag", "tagFilter", "tags"),
    Triple("saved", "savedFilter", "savedStates"),
)

private val EXPRESSION_TYPES = mapOf(
    "category" to ("EntityListCategoryFilter" to "categories"),
    "endpoint" to ("EntityListEndpointFilter" to "endpointStates"),
    "invite" to ("EntityListInviteFilter" to "inviteStates"),
    "gender" to ("EntityListGenderFilter" to "genders"),
    "age" to ("EntityListAgeFilter" to "ages"),
    "tag" to ("EntityListTagFilter" to "tags"),
    "saved" to ("EntityListSavedFilter" to "savedStates"),
)

fun filterExpression(term: ListTerm): GqlObject {
    val (typename, valuesField) = EXPRESSION_TYPES[term.field] ?: throw GqlError("Unknown filter field '${term.field}'")
    return gqlObject(typename, "EntityListFilterExpression") {
        "match" { term.match }
        valuesField {
            if (term.field == "age") {
                term.values.map { value ->
                    val (comparison, age) = value.split(" ")
                    gqlObject("FilterAge") {
                        "age" { age.toInt() }
                        "comparison" { comparison }
                    }
                }
            } else {
                term.values
            }
        }
    }
}

fun entityListFilter(filter: ListFilter): GqlObject = gqlObject("EntityListFilter") {
    "entityIDs" { filter.entityIds }
    "spqlQueryFilter" { filter.text }
    "structuredFilter" { gqlObject("StructuredEntityListFilter") { "expressions" { filter.terms.map(::filterExpression) } } }
}

// ---- Views ----

/** The caller's organization for operations that name none: the first it belongs to. */
fun Caller.defaultOrganization(): Organization {
    val account = requireAccount()
    return data.organizationsOf(account).firstOrNull() ?: throw GqlError("The account belongs to no organization")
}

fun Caller.contactList(list: ContactList): GqlObject = gqlObject("ContactList", "Node") {
    "id" { list.id }
    "name" { list.name }
    "ordinal" { list.ordinal }
    "ownerEntityID" { list.ownerEntityId }
    "allowEdit" { list.allowEdit }
    // The list's editor reads its name (n) and its filter's text form (q) from the link.
    "url" { "$baseUrl/org/${list.organizationId}/contacts/list/${list.id}?n=${encode(list.name)}&q=${encode(list.filter.text)}" }
    "filter" { entityListFilter(list.filter) }
}

/** Fields the contacts area adds to an organization (the caller's own entity there). */
fun GqlObjectBuilder.contactOrganizationFields(caller: Caller, organization: Organization) {
    "entity" { caller.entityIn(organization.id)?.let(caller::entity) }
    // Every practice has a profile, started when first asked for.
    "entityProfile" {
        if (organization.isProvider) {
            caller.entityProfile(caller.data.contacts.profiles.values.firstOrNull { it.ownerId == organization.id } ?: caller.data.addPracticeProfile(organization))
        } else {
            null
        }
    }
    "managedCustomFields" {
        val fields = caller.data.contacts.managedCustomFields[organization.id].orEmpty()
        gqlObject("ManagedCustomFieldConnection") {
            "totalAvailable" { fields.size }
            "paginationToken" { "" }
            "managedCustomFields" {
                fields.map { field ->
                    gqlObject("ManagedCustomField", "Node") {
                        "id" { field.id }
                        "name" { field.name }
                    }
                }
            }
        }
    }
}

/** Fields the contacts area adds to an entity: permissions, lists, custom fields, links, invites, profile. */
fun GqlObjectBuilder.contactEntityFields(caller: Caller, entity: Entity) {
    val data = caller.data
    val external = entity.kind == EntityKind.PATIENT || entity.kind == EntityKind.CONTACT
    "allowAddToExistingEntity" { external && !entity.saved }
    "allowCreateNewEntity" { external && !entity.saved }
    "allowEditCategory" { external }
    "allowModifyContactMembers" { external }
    "connectedTimestamp" { null }
    "lastSeen" { null }
    "contactLists" {
        val lists = data.contactListsOf(entity)
        gqlObject("ContactListConnection") {
            "contactLists" { lists.map(caller::contactList) }
            "paginationToken" { "" }
            "totalAvailable" { lists.size }
        }
    }
    "protectedFieldsAccess" {
        gqlObject("ProtectedFieldsAccess") {
            "canAccess" { true }
            "protectedFields" {
                gqlObject("ProtectedFields") {
                    "customFields" {
                        data.contacts.customFields[entity.id].orEmpty().map { field ->
                            gqlObject("EntityCustomField") {
                                "id" { field.id }
                                "name" { field.name }
                                "value" { field.value }
                                "allowEditName" { true }
                                "allowDelete" { true }
                            }
                        }
                    }
                    "contactMembers" { entity.memberIds.mapNotNull(data.entities::get).map(caller::entity) }
                }
            }
        }
    }
    "invitationBanner" {
        gqlObject("InvitationBanner") {
            "hasPendingInvite" { entity.accountId == null && entity.id in data.contacts.invitedAt }
            "invitedTimestamp" { data.contacts.invitedAt[entity.id]?.toDouble() }
        }
    }
    "associatedThreads" {
        val threads = data.threadsVisibleTo(caller.entityIn(entity.organizationId), entity.organizationId)
            .filter { it.primaryEntityId == entity.id }
        caller.threadConnection(threads, Args.NONE, "GENERIC")
    }
    "linkedEntities" {
        data.contacts.links[entity.id].orEmpty().mapNotNull { (id, description) ->
            data.entities[id]?.let { linked ->
                gqlObject("LinkedEntity") {
                    "description" { description }
                    "entity" { caller.entity(linked) }
                }
            }
        }
    }
    // A teammate's profile is started when first asked for, as a practice's is.
    "entityProfile" {
        (data.contacts.profiles.values.firstOrNull { it.ownerId == entity.id } ?: if (entity.kind == EntityKind.TEAMMATE) data.addTeammateProfile(entity) else null)
            ?.let(caller::entityProfile)
    }
    "accountDeletionRequest" { null }
    "deactivatedAccounts" { emptyList<GqlObject>() }
}

fun practiceOffering(id: String, label: String): GqlObject = gqlObject("PracticeOffering") {
    "id" { id }
    "label" { label }
}

/** availablePracticeOfferings: every offering a practice may list. */
fun Caller.availablePracticeOfferings(): List<GqlObject> = data.contacts.practiceOfferings.map { (id, label) -> practiceOffering(id, label) }

/** An organization as the entity that stands for it (a clinic), for its profile. */
fun Caller.organizationEntity(organization: Organization): GqlObject = gqlObject("Entity", "Node") {
    "id" { organization.id }
    "displayName" { organization.name }
    "category" { "CLINIC" }
    // A practice's profile is started when first asked for, as the organization's own entityProfile does.
    "entityProfile" {
        (data.contacts.profiles.values.firstOrNull { it.ownerId == organization.id } ?: if (organization.isProvider) data.addPracticeProfile(organization) else null)
            ?.let(::entityProfile)
    }
}

fun Caller.entityProfile(profile: EntityProfileRecord): GqlObject = gqlObject("EntityProfile", "Node") {
    val organization = data.organizations.getValue(profile.organizationId)
    val isPractice = profile.ownerId == organization.id
    val teammate = if (isPractice) null else data.entities[profile.ownerId]
    val initials = teammate?.initials ?: organization.name.take(1).uppercase()
    "id" { profile.id }
    "allowEdit" { account != null && entityIn(organization.id)?.let { isPractice && it.isAdmin || it.id == profile.ownerId } == true }
    "backgroundColor" {
        gqlObject("Color") {
            "alpha" { 1.0 }
            "red" { 0.2 }
            "green" { 0.4 }
            "blue" { 0.8 }
        }
    }
    "codes" { listOf(profile.token) }
    "createdTimestamp" { profile.createdAt.toInt() }
    "modifiedTimestamp" { profile.createdAt.toInt() }
    "default" { true }
    "managed" { false }
    "endpoints" {
        data.endpoints.values.filter { it.organizationId == organization.id && it.isInternal && it.ownerEntityId == null }.map(::endpoint)
    }
    "header" {
        gqlObject("EntityProfileHeader") {
            "avatar" { avatar(initials, teammate?.avatarMediaId, true) }
            "initials" { initials }
            "name" { profile.name }
            "subtitle" { profile.subtitle ?: teammate?.run { longTitle ?: shortTitle } }
        }
    }
    "teammateComponents" {
        teammate?.let { person ->
            gqlObject("TeammateProfileComponents") {
                "bioMarkdown" { profile.aboutUsMarkdown }
                "displayName" { person.displayName }
                "entityID" { person.id }
                "firstName" { person.firstName }
                "lastName" { person.lastName }
                "shareBioExternally" { true }
                "title" { person.longTitle ?: person.shortTitle.orEmpty() }
                "image" { null }
            }
        }
    }
    "structuredComponents" {
        if (!isPractice) {
            null
        } else {
            gqlObject("EntityProfileComponents") {
                "aboutUsMarkdown" { profile.aboutUsMarkdown }
                "displayName" { profile.name }
                "entityID" { organization.id }
                "image" { null }
                "imageMediaID" { "" }
                "imageURL" { "" }
                "location" { null }
                "tags" { profile.tags.toList() }
                "offerings" { profile.offerings.mapNotNull { id -> data.contacts.practiceOfferings[id]?.let { practiceOffering(id, it) } } }
            }
        }
    }
    "sections" {
        profile.sections.map { (title, markdown) ->
            gqlObject("EntityProfileSection") {
                "title" { title }
                "contentMarkdown" { markdown }
                "button" { null }
                "fullWidthImages" { emptyList<GqlObject>() }
                "subsections" { emptyList<GqlObject>() }
            }
        }
    }
    "showJoinButton" { isPractice && account?.type == AccountType.PATIENT && entityIn(organization.id) == null }
    "joinButtonText" { "Connect with ${organization.name}" }
    "url" { "$baseUrl/practice-profile/${profile.token}" }
}

// ---- Queries ----

private fun Caller.contactOf(id: String): Entity {
    val entity = data.entities[id]
    if (entity == null || entityIn(entity.organizationId) == null) throw GqlError("Entity '$id' not found")
    return entity
}

private fun Caller.memberOf(organizationId: String): Organization {
    requireAccount()
    return data.organizations[organizationId]?.takeIf { entityIn(organizationId) != null }
        ?: throw GqlError("Organization '$organizationId' not found")
}

private fun Caller.contactEdge(typename: String, entity: Entity) = gqlObject(typename) {
    "titleMarkup" { entity.displayName }
    "subtitleMarkup" {
        data.endpoints.values.firstOrNull { it.ownerEntityId == entity.id }?.address ?: data.categoryOf(entity).lowercase()
    }
    "entity" { entity(entity) }
}

/** entity(id): a contact, a teammate, or an organization (by its id) for its profile. */
fun Caller.entityRoot(args: Args): GqlObject {
    val id = args.require("id")
    data.organizations[id.removeSuffix(":og")]?.let { return organizationEntity(it) }
    return entity(contactOf(id))
}

/** filterEntities: a page of 50 contacts; the token is the offset of the next page. */
fun Caller.filterEntities(args: Args): GqlObject {
    val organization = defaultOrganization()
    val filter = listFilterOf(args.input("filter"))
    val matching = data.filterContacts(organization.id, filter)
    val offset = args.string("paginationToken")?.toIntOrNull() ?: 0
    val page = matching.drop(offset).take(PAGE_SIZE)
    return gqlObject("FilterEntitiesResult") {
        "entities" { page.map { contactEdge("EntitySearchResult", it) } }
        "filter" { entityListFilter(filter) }
        "paginationToken" { if (offset + page.size < matching.size) (offset + page.size).toString() else "" }
        "totalAvailable" { matching.size }
        "totalAvailableRelation" { "EQ" }
    }
}

/** entitiesSearch: contacts of the organization whose name, email, phone or fax holds the query. */
fun Caller.entitiesSearch(args: Args): List<GqlObject> {
    val organization = memberOf(args.require("organizationID"))
    val query = args.require("query").trim()
    val categories = args.strings("categories")
    val fields = args.strings("searchFields").ifEmpty { listOf("ANY") }
    val digits = query.filter(Char::isDigit)
    fun endpointHolds(entity: Entity, type: ContactType) = data.endpoints.values.any {
        it.ownerEntityId == entity.id && it.type == type &&
            (it.address.contains(query, ignoreCase = true) || digits.isNotEmpty() && it.address.filter(Char::isDigit).contains(digits))
    }
    return data.entities.values
        .filter { it.organizationId == organization.id && it.kind != EntityKind.GROUP }
        .filter { categories.isEmpty() || data.categoryOf(it) in categories }
        .filter { entity ->
            query.isNotEmpty() && fields.any { field ->
                when (field) {
                    "NAME" -> entity.displayName.contains(query, ignoreCase = true)
                    "EMAIL" -> endpointHolds(entity, ContactType.EMAIL)
                    "PHONE_NUMBER" -> endpointHolds(entity, ContactType.PHONE)
                    "FAX_NUMBER" -> endpointHolds(entity, ContactType.FAX)
                    else -> entity.displayName.contains(query, ignoreCase = true) ||
                        ContactType.values().any { endpointHolds(entity, it) }
                }
            }
        }
        .sortedBy { it.displayName.lowercase() }
        .map { contactEdge("EntitySearchResult", it) }
}

fun Caller.blockedInboundEndpoints(args: Args): List<GqlObject> {
    val organization = defaultOrganization()
    val types = args.strings("types")
    return data.contacts.blocked.filter { it.organizationId == organization.id && (types.isEmpty() || it.type in types) }.map { blocked ->
        gqlObject("BlockedInboundEndpoint") {
            "id" { blocked.id }
            "type" { blocked.type }
            "value" { blocked.value }
            "blockedAt" { blocked.blockedAt.toDouble() }
        }
    }
}

fun Caller.entityTags(args: Args): GqlObject {
    val organization = memberOf(args.require("organizationID"))
    val tags = data.entities.values.filter { it.organizationId == organization.id }.flatMap { it.tags }.distinct().sorted()
    return gqlObject("EntityTags") { "items" { tags } }
}

fun Caller.structuredEntityListFilter(args: Args): GqlObject {
    requireAccount()
    val filter = parseListFilter(args.require("query"))
    return gqlObject("StructuredEntityListFilter") { "expressions" { filter.terms.map(::filterExpression) } }
}

/** entityProfile(token): a profile anyone signed in may read by its token. */
fun Caller.entityProfileForToken(args: Args): GqlObject? {
    requireAccount()
    val token = args.require("token")
    return data.contacts.profiles.values.firstOrNull { it.token == token }?.let(::entityProfile)
}

// ---- Mutations ----

private fun contactPayload(typename: String, errorCode: String? = null, errorMessage: String? = null, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { errorCode == null }
        "errorCode" { errorCode }
        "errorMessage" { errorMessage }
        fields()
    }

private val PHONE = Regex("\\+?[0-9 ().-]{7,}")
private val EMAIL_ADDRESS = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** Why a contact address of [type] is not valid, or null. */
private fun addressError(type: String, value: String): String? = when (type) {
    "PHONE", "FAX" -> if (PHONE.matches(value.trim()) && value.count(Char::isDigit) >= 10) null else "'$value' is not a valid phone number"
    "EMAIL" -> if (EMAIL_ADDRESS.matches(value.trim())) null else "'$value' is not a valid email address"
    else -> null
}

/** Applies an EntityInfoInput to [entity]: the fields it names, and its contact addresses in place of the old. */
@Suppress("UNCHECKED_CAST")
private fun ServerData.applyEntityInfo(entity: Entity, info: Args?) {
    if (info == null) return
    fun has(name: String) = info.values.containsKey(name)
    if (has("firstName")) entity.firstName = info.string("firstName").orEmpty().trim()
    if (has("lastName")) entity.lastName = info.string("lastName").orEmpty().trim()
    if (has("middleInitial")) entity.middleInitial = info.string("middleInitial")
    if (has("groupName")) entity.groupName = info.string("groupName")?.takeIf(String::isNotBlank)
    if (has("note")) entity.note = info.string("note")
    if (has("shortTitle")) entity.shortTitle = info.string("shortTitle")
    if (has("longTitle")) entity.longTitle = info.string("longTitle")
    if (has("gender")) entity.gender = info.string("gender") ?: "UNKNOWN"
    if (has("genderDetail")) entity.genderDetail = info.string("genderDetail")
    if (has("pronouns")) entity.pronouns = info.string("pronouns")
    if (has("dob")) {
        entity.dob = (info["dob"] as Map<String, Any?>?)?.let {
            Triple((it["year"] as Number).toInt(), (it["month"] as Number).toInt(), (it["day"] as Number).toInt())
        }
    }
    if (has("contactInfos")) {
        val organization = organizations.getValue(entity.organizationId)
        val kept = info.inputs("contactInfos")
        val keptIds = kept.mapNotNull { it.string("id") }.toSet()
        endpoints.values.removeIf { it.ownerEntityId == entity.id && it.id !in keptIds }
        for (contact in kept) {
            val existing = contact.string("id")?.let(endpoints::get)
            if (existing != null && existing.address == contact.require("value") && existing.type.name == contact.require("type")) {
                existing.label = contact.string("label").orEmpty()
            } else {
                existing?.let { endpoints.remove(it.id) }
                addEndpoint(organization, ContactType.valueOf(contact.require("type")), contact.require("value").trim(), entity, contact.string("label").orEmpty())
            }
        }
    }
}

/** Why an EntityInfoInput can't make a contact, or null. */
private fun entityInfoError(info: Args?, requireName: Boolean): String? {
    if (info == null) return if (requireName) "A contact needs a name" else null
    val named = listOf("firstName", "lastName", "groupName").any { !info.string(it).isNullOrBlank() }
    if (requireName && !named) return "A contact needs a name"
    return info.inputs("contactInfos").firstNotNullOfOrNull { addressError(it.require("type"), it.require("value")) }
}

private fun kindOf(category: String?, default: EntityKind): EntityKind = when (category) {
    "PATIENT" -> EntityKind.PATIENT
    "OTHER", "PROFESSIONAL", "CLINIC" -> EntityKind.CONTACT
    else -> default
}

fun Caller.createEntity(input: Args): GqlObject {
    val organization = defaultOrganization()
    val info = input["entityInfo"]?.let { input.input("entityInfo") }
    entityInfoError(info, requireName = true)?.let { return contactPayload("CreateEntityPayload", "INVALID_INPUT", it) { "entity" { null } } }
    val entity = data.addEntity(organization, "", "", kindOf(input.string("category"), EntityKind.CONTACT))
    data.applyEntityInfo(entity, info)
    input["tags"]?.let { entity.tags += input.input("tags").strings("addTags") }
    input.strings("contactMemberEntityIDs").filter(data.entities::containsKey).forEach { entity.memberIds += it }
    input.inputs("customFields").forEach { data.addCustomField(entity, it.require("name"), it.require("value")) }
    input.inputs("entityLinks").forEach { link ->
        data.contacts.links.getOrPut(entity.id) { mutableListOf() } += link.require("linkedEntityID") to link.require("description")
    }
    return contactPayload("CreateEntityPayload") { "entity" { entity(entity) } }
}

fun Caller.updateEntity(input: Args): GqlObject {
    val entity = contactOf(input.require("entityID"))
    val info = input["entityInfo"]?.let { input.input("entityInfo") }
    entityInfoError(info, requireName = false)?.let { return contactPayload("UpdateEntityPayload", "INVALID_CONTACT", it) { "entity" { null } } }
    if (info != null) {
        val names = listOf("firstName" to entity.firstName, "lastName" to entity.lastName, "groupName" to entity.groupName.orEmpty())
            .map { (key, current) -> if (info.values.containsKey(key)) info.string(key).orEmpty() else current }
        if (names.all(String::isBlank)) return contactPayload("UpdateEntityPayload", "INVALID_INPUT", "A contact needs a name") { "entity" { null } }
    }
    data.applyEntityInfo(entity, info)
    input.string("category")?.let { entity.kind = kindOf(it, entity.kind) }
    entity.saved = true
    input["tags"]?.let {
        val tags = input.input("tags")
        entity.tags.removeAll(tags.strings("removeTags").toSet())
        tags.strings("addTags").filter { it !in entity.tags }.forEach { entity.tags += it }
    }
    entity.memberIds.removeAll(input.strings("contactMemberEntityIDsToRemove").toSet())
    input.strings("contactMemberEntityIDsToAdd").filter { data.entities.containsKey(it) && it !in entity.memberIds }.forEach { entity.memberIds += it }
    input["customFields"]?.let {
        val changes = input.input("customFields")
        val fields = data.contacts.customFields.getOrPut(entity.id) { mutableListOf() }
        fields.removeAll { it.id in changes.strings("fieldsToRemove") }
        for (change in changes.inputs("fieldsToUpdate")) {
            fields.firstOrNull { it.id == change.string("id") }?.let {
                it.name = change.string("name") ?: it.name
                it.value = change.string("value") ?: it.value
            }
        }
        changes.inputs("fieldsToAdd").forEach { data.addCustomField(entity, it.require("name"), it.string("value").orEmpty()) }
    }
    input["isAdmin"]?.let { entity.isAdmin = input.input("isAdmin").boolean("set") == true }
    return contactPayload("UpdateEntityPayload") { "entity" { entity(entity) } }
}

fun Caller.addEndpointToEntity(input: Args): GqlObject {
    val entity = data.entities[input.require("entityID")]?.takeIf { entityIn(it.organizationId) != null }
        ?: return contactPayload("AddEndpointToEntityPayload", "NOT_FOUND", "The contact was not found") { "entity" { null } }
    val contact = input.input("contactInfo")
    val type = contact.require("type")
    val value = contact.require("value").trim()
    addressError(type, value)?.let { return contactPayload("AddEndpointToEntityPayload", "INVALID_INPUT", it) { "entity" { null } } }
    if (data.endpoints.values.none { it.ownerEntityId == entity.id && it.type.name == type && it.address == value }) {
        // The address moves from the unsaved contact it came from, which then goes away.
        data.endpoints.values.filter { it.organizationId == entity.organizationId && it.address == value && !it.isInternal }.forEach { old ->
            val owner = old.ownerEntityId?.let(data.entities::get)
            data.endpoints.remove(old.id)
            if (owner != null && !owner.saved && data.endpoints.values.none { it.ownerEntityId == owner.id }) data.entities.remove(owner.id)
        }
        data.addEndpoint(data.organizations.getValue(entity.organizationId), ContactType.valueOf(type), value, entity, contact.string("label").orEmpty())
    }
    return contactPayload("AddEndpointToEntityPayload") { "entity" { entity(entity) } }
}

fun Caller.deleteEntity(input: Args): GqlObject {
    val entity = data.entities[input.require("entityID")]?.takeIf { entityIn(it.organizationId) != null }
        ?: return contactPayload("DeleteEntityPayload", "NOT_FOUND", "The contact was not found")
    if (entity.kind != EntityKind.PATIENT && entity.kind != EntityKind.CONTACT) {
        return contactPayload("DeleteEntityPayload", "NOT_ALLOWED", "Teammates can't be deleted here")
    }
    data.entities.remove(entity.id)
    data.endpoints.values.removeIf { it.ownerEntityId == entity.id }
    data.contacts.customFields.remove(entity.id)
    data.entities.values.forEach { it.memberIds.remove(entity.id) }
    data.threads.values.filter { it.primaryEntityId == entity.id }.forEach { it.primaryEntityId = null }
    return contactPayload("DeleteEntityPayload")
}

fun Caller.modifyBlockedInboundEndpoints(input: Args): GqlObject {
    val organization = defaultOrganization()
    val toBlock = input.inputs("endpointsToBlock")
    val toUnblock = input.inputs("endpointsToUnblock")
    data.contacts.blocked.removeAll { blocked ->
        blocked.organizationId == organization.id && toUnblock.any { it.require("type") == blocked.type && it.require("value") == blocked.value }
    }
    for (endpoint in toBlock) {
        if (data.contacts.blocked.none { it.organizationId == organization.id && it.type == endpoint.require("type") && it.value == endpoint.require("value") }) {
            data.contacts.blocked += BlockedEndpoint(data.newId("blk"), organization.id, endpoint.require("type"), endpoint.require("value"), data.clock())
        }
    }
    val blockedValues = toBlock.map { it.require("value") }.toSet()
    val affected = if (input.boolean("archiveThreadsForEndpointsBeingBlocked") == true) {
        data.threads.values.filter { thread ->
            thread.organizationId == organization.id && thread.externalEndpointId?.let(data.endpoints::get)?.address in blockedValues
        }.onEach { it.archived = true }
    } else {
        emptyList()
    }
    val unarchived = input.strings("threadIDsToUnarchive").mapNotNull(data.threads::get).filter { it.organizationId == organization.id }
    unarchived.forEach { it.archived = false }
    return gqlObject("ModifyBlockedInboundEndpointsPayload") {
        "success" { true }
        "errorMessage" { null }
        "threadOperationError" { null }
        "affectedThreadCount" { affected.size + unarchived.size }
        "affectedThreadIDs" { (affected + unarchived).map(Thread::id) }
    }
}

private fun Caller.ownList(id: String): ContactList? =
    data.contacts.lists[id]?.takeIf { list -> entityIn(list.organizationId)?.id == list.ownerEntityId }

fun Caller.createContactList(input: Args): GqlObject {
    val organization = defaultOrganization()
    val owner = input.string("entityID")?.let(data.entities::get) ?: entityIn(organization.id)!!
    val name = input.require("name").trim()
    if (name.isEmpty()) return contactPayload("CreateContactListPayload", "INVALID_INPUT", "A list needs a name") { "contactList" { null } }
    data.contactListsOf(owner)
    val list = data.addContactList(owner, name, listFilterOf(input.input("filter")))
    return contactPayload("CreateContactListPayload") { "contactList" { contactList(list) } }
}

fun Caller.modifyContactList(input: Args): GqlObject {
    val list = ownList(input.require("id"))?.takeIf { it.allowEdit }
        ?: return contactPayload("ModifyContactListPayload", "NOT_FOUND", "The list was not found") { "contactList" { null } }
    val name = input.require("name").trim()
    if (name.isEmpty()) return contactPayload("ModifyContactListPayload", "INVALID_INPUT", "A list needs a name") { "contactList" { null } }
    list.name = name
    list.filter = listFilterOf(input.input("filter"))
    return contactPayload("ModifyContactListPayload") { "contactList" { contactList(list) } }
}

fun Caller.deleteContactList(input: Args): GqlObject {
    val list = ownList(input.require("id"))?.takeIf { it.allowEdit }
        ?: return contactPayload("DeleteContactListPayload", "NOT_FOUND", "The list was not found")
    data.contacts.lists.remove(list.id)
    return contactPayload("DeleteContactListPayload")
}

fun Caller.modifyContactListsOrder(input: Args): GqlObject {
    val order = input.inputs("order")
    val lists = order.map { ownList(it.require("id")) ?: return contactPayload("ModifyContactListsOrderPayload", "NOT_FOUND", "A list was not found") }
    lists.zip(order).forEach { (list, place) -> list.ordinal = place.int("ordinal")!! }
    return contactPayload("ModifyContactListsOrderPayload")
}

/**
 * Invites the contact behind toExistingEndpointAddressableValue to secure messaging: an invite to
 * sign up goes to its phone or email, and a secure thread with it is opened (or the one named).
 */
fun Caller.sendSecureMessageInvite(input: Args): GqlObject {
    val organization = memberOf(input.require("organizationID"))
    val existing = input.require("toExistingEndpointAddressableValue").trim()
    val phone = input.string("toPhoneEndpointAddressableValue")?.trim()?.takeIf(String::isNotEmpty)
    val email = input.string("toEmailEndpointAddressableValue")?.trim()?.takeIf(String::isNotEmpty)
    val failure = when {
        phone != null -> addressError("PHONE", phone)
        email != null -> addressError("EMAIL", email)
        else -> addressError(if ('@' in existing) "EMAIL" else "PHONE", existing)
    }
    val endpoint = data.endpoints.values.firstOrNull { it.organizationId == organization.id && !it.isInternal && it.address == existing }
    val entity = endpoint?.ownerEntityId?.let(data.entities::get)
    if (failure != null || entity == null) {
        return contactPayload("SendSecureMessageInvitePayload", "INVALID_VALUE", failure ?: "No contact has '$existing'") {
            "errorMessageDetails" {
                gqlObject("DisplayDetails") {
                    "title" { "Invite not sent" }
                    "message" { failure ?: "No contact has '$existing'" }
                }
            }
            "thread" { null }
        }
    }
    val destination = phone ?: email ?: existing
    val invite = data.addInvite(
        organization, "PATIENT",
        email = email ?: existing.takeIf { '@' in it },
        phoneNumber = phone ?: existing.takeIf { '@' !in it },
        firstName = entity.firstName, lastName = entity.lastName, entityId = entity.id,
    )
    val custom = input.string("customMessage")?.takeIf(String::isNotBlank)
    data.outbox += OutboundMessage(destination, listOfNotNull(custom, "Join ${organization.name} for secure messaging: $baseUrl/invite/${invite.token}").joinToString("\n"), null)
    data.contacts.invitedAt[entity.id] = data.clock()
    val thread = input.string("threadID")?.let(data.threads::get)?.takeIf { it.organizationId == organization.id }
        ?: data.threads.values.firstOrNull { it.primaryEntityId == entity.id && it.type == ThreadType.SECURE }
        ?: data.addThread(organization, ThreadType.SECURE, primaryEntity = entity)
    return contactPayload("SendSecureMessageInvitePayload") {
        "errorMessageDetails" { null }
        "thread" { thread(thread) }
    }
}

/** A patient connects with the practice of a profile token: a patient entity and a secure thread there. */
fun Caller.connectWithPractice(input: Args): GqlObject {
    val account = requireAccount()
    val profile = data.contacts.profiles.values.firstOrNull { it.token == input.require("token") }
        ?: return contactPayload("ConnectWithPracticePayload", "INVALID_TOKEN", "This practice link is not valid") { "thread" { null } }
    val practice = data.organizations.getValue(profile.organizationId)
    if (data.entityOf(account, practice.id) != null) {
        return contactPayload("ConnectWithPracticePayload", "ALREADY_CONNECTED", "You are already connected with ${practice.name}") { "thread" { null } }
    }
    val own = data.organizationsOf(account).firstNotNullOfOrNull { data.entityOf(account, it.id) }
    val patient = data.addEntity(practice, own?.firstName.orEmpty(), own?.lastName.orEmpty(), EntityKind.PATIENT)
    data.join(account, patient)
    data.organizationsOf(account).firstOrNull { !it.isProvider }?.let { data.connect(it, practice) }
    val thread = data.addThread(practice, ThreadType.SECURE, primaryEntity = patient)
    return contactPayload("ConnectWithPracticePayload") { "thread" { thread(thread) } }
}

private const val PAGE_SIZE = 50
