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
