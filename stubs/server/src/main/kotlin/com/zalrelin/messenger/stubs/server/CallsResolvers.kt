// Stand-in server: the phone-calls area. A voice call placed from one of the organization's phone
// lines to phone numbers: over the softphone (a VoIP call the app connects with its access token)
// or over the cellular network (the app dials the line, which connects the call).
package com.zalrelin.messenger.stubs.server

/** A voice call placed by [callerEntityId] from [fromAddress] to [toAddresses], by [route] (SOFTPHONE or CELLULAR). */
class VoiceCall(
    val id: String,
    val uuid: String,
    val organizationId: String,
    val callerEntityId: String,
    val fromAddress: String,
    val toAddresses: List<String>,
    val route: String,
    val accessToken: String,
    val createdAt: Long,
)

/** The calls area's part of the server's data. */
class CallsData {
    val voiceCalls = mutableListOf<VoiceCall>()

    /** The video calls' network-quality indicator: shown or not, and below which quality. */
    var networkIndicatorEnabled = false
    var networkIndicatorThreshold = 0
}

private fun digitsOf(number: String) = number.filter(Char::isDigit).takeLast(10)

/** createVoiceCall: places a call from one of the organization's phone lines. */
fun Caller.createVoiceCall(input: Args): GqlObject {
    requireAccount()
    val organizationId = input.require("organizationID")
    val caller = entityIn(organizationId) ?: throw GqlError("Organization '$organizationId' not found")
    val from = input.require("fromEndpointAddressableValue")
    val line = data.endpoints.values.firstOrNull {
        it.organizationId == organizationId && it.isInternal && it.type == ContactType.PHONE && digitsOf(it.address) == digitsOf(from)
    }
    val to = input.strings("toPhoneNumbers") + input.strings("toEndpointAddressableValues")
    val failure = when {
        line == null -> "INVALID_FROM_ENDPOINT" to "'$from' is not one of the organization's phone lines"
        to.isEmpty() || to.any { it.count(Char::isDigit) < 10 } -> "INVALID_PHONE_NUMBER" to "Enter a valid phone number"
        else -> null
    }
    @Suppress("UNCHECKED_CAST")
    val route = (input["forceCallRoute"] as Map<String, Any?>?)?.get("value") as String? ?: "SOFTPHONE"
    val recipients = data.endpoints.values
        .filter { it.organizationId == organizationId && !it.isInternal && to.any { number -> digitsOf(number) == digitsOf(it.address) } }
        .mapNotNull { it.ownerEntityId?.let(data.entities::get) }
    val call = if (failure == null) {
        VoiceCall(data.newId("vc"), input.require("uuid"), organizationId, caller.id, line!!.address, to, route, data.newToken(), data.clock())
            .also { data.calls.voiceCalls += it }
    } else {
        null
    }
    return gqlObject("CreateVoiceCallPayload") {
        "success" { failure == null }
        "errorCode" { failure?.first }
        "errorMessage" { failure?.second }
        "allowVoipCallFeatureGate" { null }
        "entities" { recipients.map(::entity) }
        "threads" {
            data.threads.values.filter { thread -> thread.organizationId == organizationId && recipients.any { it.id == thread.primaryEntityId } }
                .map(::thread)
        }
        "voipCall" {
            call?.takeIf { it.route == "SOFTPHONE" }?.let { voip ->
                gqlObject("VoIPCall") {
                    "accessToken" { voip.accessToken }
                    "uuid" { voip.uuid }
                    "recipientDisplayName" { recipients.firstOrNull()?.displayName ?: voip.toAddresses.first() }
                }
            }
        }
        "proxyCall" {
            call?.takeIf { it.route == "CELLULAR" }?.let { proxy ->
                gqlObject("ProxyCall") {
                    "originatingPhoneNumber" { input.string("originatingPhoneNumber") }
                    "originatingPhoneNumberDisplayValue" { input.string("originatingPhoneNumber") }
                    "proxyPhoneNumber" { proxy.fromAddress }
                    "proxyPhoneNumberDisplayValue" { proxy.fromAddress }
                }
            }
        }
    }
}

/** createVideoCall: rings the owners of the recipients' endpoints (a pending video call) from the caller. */
fun Caller.createVideoCall(input: Args): GqlObject {
    val organizationId = input.require("organizationID")
    val caller = entityIn(organizationId) ?: throw GqlError("Organization '$organizationId' not found")
    // The app names each recipient's endpoint by its id or by its address.
    val callees = input.strings("recipientCallEndpointIDs")
        .mapNotNull { id -> data.endpoints[id] ?: data.endpoints.values.firstOrNull { it.organizationId == organizationId && it.address == id } }
        .filter { it.organizationId == organizationId }
        .mapNotNull { it.ownerEntityId?.let(data.entities::get) }
        .distinct()
    val call = if (callees.isEmpty()) null else data.addVideoCall(caller, callees)
    val thread = input.string("originatingThreadID")?.let(data.threads::get)
        ?: data.threads.values.firstOrNull { thread -> thread.organizationId == organizationId && callees.any { it.id == thread.primaryEntityId } }
    return gqlObject("CreateCallPayload") {
        "success" { call != null }
        "errorCode" { if (call == null) "INVALID_RECIPIENT" else null }
        "errorMessage" { if (call == null) "Choose who to call" else null }
        "call" {
            call?.let { videoCall(it, "CALLER") }
        }
        "thread" { if (call == null) null else thread?.let(::thread) }
    }
}

fun videoCall(call: VideoCall, role: String): GqlObject = gqlObject("Call", "Node") {
    "id" { call.id }
    "accessToken" { call.accessToken }
    "allowVideo" { call.allowVideo }
    "videoEnabledByDefault" { call.allowVideo }
    "lanConnectivityRequired" { false }
    "role" { role }
}

/** call(id): a video call the caller placed or is called in. */
fun Caller.call(args: Args): GqlObject {
    val mine = requireAccount().entityByOrganization.values.toSet()
    val call = data.start.videoCalls[args.require("id")] ?: throw GqlError("Call '${args.string("id")}' not found")
    return when {
        call.callerEntityId in mine -> videoCall(call, "CALLER")
        call.calleeEntityIds.any(mine::contains) -> videoCall(call, "RECIPIENT")
        else -> throw GqlError("Call '${call.id}' not found")
    }
}

/** updateCall: the state the caller or a callee reports for a video call; once a callee answers or declines, the call waits no more. */
fun Caller.updateCall(input: Args): GqlObject {
    val mine = requireAccount().entityByOrganization.values.toSet()
    val call = data.start.videoCalls[input.require("callID")]?.takeIf { it.callerEntityId in mine || it.calleeEntityIds.any(mine::contains) }
        ?: throw GqlError("Call '${input.string("callID")}' not found")
    val who = if (call.callerEntityId in mine) call.callerEntityId else call.calleeEntityIds.first(mine::contains)
    val state = input.require("callState")
    call.states[who] = state
    if (who != call.callerEntityId && state != "PENDING") call.pending = false
    return gqlObject("UpdateCallPayload") {
        "success" { true }
        "errorCode" { null }
        "errorMessage" { null }
        "call" { videoCall(call, if (who == call.callerEntityId) "CALLER" else "RECIPIENT") }
    }
}
