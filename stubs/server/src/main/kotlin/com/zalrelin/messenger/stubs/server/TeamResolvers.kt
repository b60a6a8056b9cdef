// Stand-in server: the profiles and team area. The team screen reads an organization's teammates
// (its entities) and their numbers-to-ring lists; teammates are promoted or demoted through
// updateEntity (the contacts area's resolver); colleagues are invited by email, as the
// organization's two-factor settings allow.
package com.zalrelin.messenger.stubs.server

/** The team area's part of the server's data. */
class TeamData {
    /** organization id to the two-factor types its teammates may use (absent: SMS and EMAIL). */
    val twoFactorTypesAllowed = LinkedHashMap<String, List<String>>()
}

/** Fields the team area adds to an organization. */
fun GqlObjectBuilder.teamOrganizationFields(caller: Caller, organization: Organization) {
    // What only an admin may change: the flags allow it to the practice's admins, to no one else.
    for (flag in listOf("allowPromoteTeammates", "allowRemoveTeammates", "allowDemoteTeammates", "allowModifyManagedCustomFields", "allowModifyShowTagsInConversationLists")) {
        flag { organization.flags[flag] == true && caller.entityIn(organization.id)?.isAdmin == true }
    }
    "twoFactorAuthenticationSettings" {
        gqlObject("TwoFactorAuthenticationSettings") {
            "typesAllowed" { caller.data.team.twoFactorTypesAllowed[organization.id] ?: listOf("SMS", "EMAIL") }
        }
    }
}

private val COLLEAGUE_EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** inviteColleagues: an invite (sent by email) for each colleague who isn't a teammate yet. */
fun Caller.inviteColleagues(input: Args): GqlObject {
    val organizationId = input.require("organizationID")
    val organization = data.organizations[organizationId]?.takeIf { entityIn(organizationId) != null }
        ?: throw GqlError("Organization '$organizationId' not found")
    val colleagues = input.inputs("colleagues")
    val failure = colleagues.firstNotNullOfOrNull { colleague ->
        val email = colleague.require("email").trim()
        when {
            !COLLEAGUE_EMAIL.matches(email) -> "INVALID_EMAIL" to "'$email' is not a valid email address"
            data.accountByEmail(email)?.let { data.entityOf(it, organizationId) } != null -> "ALREADY_TEAMMATE" to "$email is already on the team"
            else -> null
        }
    }
    if (failure == null) {
        for (colleague in colleagues) {
            val invite = data.addInvite(
                organization, "COLLEAGUE", colleague.require("email").trim(), colleague.string("phoneNumber"),
                colleague.string("firstName"), colleague.string("lastName"),
            )
            data.outbox += OutboundMessage(invite.email!!, "Join ${organization.name}: $baseUrl/invite/${invite.token}", null)
        }
    }
    return gqlObject("InviteColleaguesPayload") {
        "success" { failure == null }
        "errorCode" { failure?.first }
        "errorMessage" { failure?.second }
        "errorMessageDetails" {
            failure?.let { (_, message) ->
                gqlObject("DisplayDetails") {
                    "title" { "Couldn't send the invite" }
                    "message" { message }
                }
            }
        }
    }
}

/** createUserGroup: a team (a group entity, no members yet) of an organization the caller belongs to. */
fun Caller.createUserGroup(input: Args): GqlObject {
    val organizationId = input.require("orgID")
    val organization = data.organizations[organizationId]?.takeIf { entityIn(organizationId) != null }
        ?: throw GqlError("Organization '$organizationId' not found")
    val name = input.require("name").trim()
    val group = if (name.isEmpty()) null else data.addGroup(organization, name, emptyList())
    return gqlObject("CreateUserGroupPayload") {
        "success" { group != null }
        "errorMessage" { if (group == null) "A team needs a name" else null }
        "entity" { group?.let { entity(it) } }
    }
}

/** deleteUserGroup: removes a team of one of the caller's organizations. */
fun Caller.deleteUserGroup(input: Args): GqlObject {
    val group = data.entities[input.require("groupID")]
        ?.takeIf { it.kind == EntityKind.GROUP && entityIn(it.organizationId) != null }
    group?.let { data.entities.remove(it.id) }
    return gqlObject("DeleteUserGroupPayload") {
        "success" { group != null }
        "errorMessage" { if (group == null) "The team was not found" else null }
    }
}

/** updateUserGroupMembership: teammates of the team's organization join the team (addEntities) or leave it (removeEntities). */
fun Caller.updateUserGroupMembership(input: Args): GqlObject {
    val group = data.entities[input.require("groupID")]
        ?.takeIf { it.kind == EntityKind.GROUP && entityIn(it.organizationId) != null }
    val added = input.strings("addEntities")
    val failure = when {
        group == null -> "The team was not found"
        added.any { id -> data.entities[id]?.takeIf { it.kind == EntityKind.TEAMMATE && it.organizationId == group.organizationId } == null } ->
            "Only teammates can join a team"
        else -> null
    }
    if (failure == null) {
        group!!.memberIds.removeAll(input.strings("removeEntities").toSet())
        added.filter { it !in group.memberIds }.forEach { group.memberIds += it }
    }
    return gqlObject("UpdateUserGroupMembershipPayload") {
        "success" { failure == null }
        "errorMessage" { failure }
        "entity" { group?.let { entity(it) } }
    }
}

/** A StringInput's value ({value: "..."}), or null when absent. */
@Suppress("UNCHECKED_CAST")
fun Args.stringValue(name: String): String? = (values[name] as Map<String, Any?>?)?.get("value") as String?

/**
 * updateEntityProfile: a teammate's profile (bio; their names and title on their entity) or a
 * practice's (about us, tags, offerings, sections), named by its id or its owner's entity id.
 */
fun Caller.updateEntityProfile(input: Args): GqlObject {
    val ownerId = input.string("entityID")
    val profile = (input.string("profileID")?.let(data.contacts.profiles::get)
        ?: data.contacts.profiles.values.firstOrNull { it.ownerId == ownerId })
        ?.takeIf { entityIn(it.organizationId) != null }
    val teammate = profile?.let { data.entities[it.ownerId] }
    val failure = when {
        profile == null -> "NOT_FOUND" to "The profile was not found"
        teammate != null && teammate.id != entityIn(profile.organizationId)?.id && entityIn(profile.organizationId)?.isAdmin != true ->
            "NOT_ALLOWED" to "Only admins edit a teammate's profile"
        else -> null
    }
    if (failure == null) {
        input["teammateComponentsInput"]?.let {
            val components = input.input("teammateComponentsInput")
            components.stringValue("bioMarkdown")?.let { profile!!.aboutUsMarkdown = it }
            teammate?.let { person ->
                components.stringValue("firstName")?.let { person.firstName = it.trim() }
                components.stringValue("lastName")?.let { person.lastName = it.trim() }
                components.stringValue("title")?.let { person.longTitle = it.trim() }
            }
        }
        input["structuredComponentsInput"]?.let {
            val components = input.input("structuredComponentsInput")
            components.stringValue("aboutUsMarkdown")?.let { profile!!.aboutUsMarkdown = it }
            components.stringValue("displayName")?.let { profile!!.name = it.trim() }
            profile!!.tags.removeAll(components.strings("removeTags").toSet())
            components.strings("addTags").filter { it !in profile.tags }.forEach { profile.tags += it }
            profile.offerings.removeAll(components.strings("removeOfferingIDs").toSet())
            components.strings("addOfferingIDs").filter { it in data.contacts.practiceOfferings && it !in profile.offerings }.forEach { profile.offerings += it }
        }
        input["sections"]?.let {
            profile!!.sections.clear()
            input.inputs("sections").forEach { section ->
                profile.sections[section.require("title")] = section.stringValue("bodyMarkdown") ?: section.string("body").orEmpty()
            }
        }
    }
    return gqlObject("UpdateEntityProfilePayload") {
        "success" { failure == null }
        "errorCode" { failure?.first }
        "errorMessage" { failure?.second }
    }
}

/** removeTeammate (an admin only): the teammate leaves the organization; threads assigned to them go to the chosen teammate. */
fun Caller.removeTeammate(input: Args): GqlObject {
    val teammate = data.entities[input.require("entityID")]?.takeIf { it.kind == EntityKind.TEAMMATE }
        ?: throw GqlError("Teammate '${input.string("entityID")}' not found")
    val heir = input.string("transferOwnershipToEntityID")?.let(data.entities::get)
    val failure = when {
        entityIn(teammate.organizationId)?.isAdmin != true -> "NOT_ALLOWED" to "Only an admin can remove a teammate"
        heir == teammate || heir != null && (heir.organizationId != teammate.organizationId || heir.kind != EntityKind.TEAMMATE) ->
            "INVALID_TRANSFER" to "The items can only go to another teammate"
        else -> null
    }
    if (failure == null) {
        data.threads.values.filter { it.assignedToEntityId == teammate.id }.forEach { it.assignedToEntityId = heir?.id }
        data.entities.remove(teammate.id)
    }
    return gqlObject("RemoveTeammatePayload") {
        "success" { failure == null }
        "errorCode" { failure?.first }
        "errorMessage" { failure?.second }
    }
}
