// Stand-in server: the sign-up fields the other resolvers don't cover: the attribution of an
// install (the link it came from) and the lead form a new practice fills in.
package com.zalrelin.messenger.stubs.server

/** Where one install came from: the link's parameters as the app reports them. */
class Attribution(val uuid: String?, val origin: String?, val values: Map<String, String>)

/** What a new practice told about itself, with the account that sent it (if signed in). */
class Lead(val accountId: String?, val fields: Map<String, Any?>)

private fun result(typename: String, errorCode: String? = null, errorMessage: String? = null) = gqlObject(typename) {
    "success" { errorCode == null }
    "errorCode" { errorCode }
    "errorMessage" { errorMessage }
}

/** Records an install's attribution; an empty list of values is refused. */
fun Caller.associateAttribution(input: Args): GqlObject {
    val values = input.inputs("values").associate { it.require("key") to it.require("value") }
    if (values.isEmpty()) {
        return result("AssociateAttributionPayload", "INVALID_INPUT", "No attribution values")
    }
    data.attributions += Attribution(input.string("uuid"), input.string("origin"), values)
    return result("AssociateAttributionPayload")
}

/** Records a lead; it needs a practice name (or the practice it names) and a way to reach the practice. */
fun Caller.createLead(input: Args): GqlObject {
    val practiceName = (input.string("practiceName") ?: input.string("organizationID")?.let { data.organizations[it]?.name })?.trim().orEmpty()
    val email = input.string("email")?.trim() ?: account?.email
    return when {
        practiceName.isEmpty() -> result("CreateLeadPayload", "INVALID_PRACTICE_NAME", "Enter the name of your practice")
        email.isNullOrEmpty() && input.string("phone").isNullOrBlank() ->
            result("CreateLeadPayload", "INVALID_CONTACT", "Enter an email or a phone number")
        else -> {
            data.leads += Lead(account?.id, input.values + ("email" to email))
            result("CreateLeadPayload")
        }
    }
}
