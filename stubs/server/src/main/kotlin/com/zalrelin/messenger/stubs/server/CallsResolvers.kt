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
) {
    /** This device's leg of the call, as Twilio names it (the app gives it in its requests). */
    var deviceCallSid: String? = null

    /** Who talks with whom: the call itself (MAIN), and a second call or a warm transfer's consultation (INTERIM). */
    val groups = mutableListOf<CallLegGroup>()
    val transfers = mutableListOf<CallTransfer>()

    /** The quality stats the app sent for this device's leg (voiceCallQualityStats), each input as it arrived. */
    val qualityStats = mutableListOf<Args>()
}

/** A rating [entityId] gave [resourceId] (a call, a transcription, an AI summary: [resourceType]), 1 to 5 stars. */
class ResourceRating(val entityId: String, val resourceId: String, val resourceType: String?, val rating: Int, val comments: String?)

/** One leg of a voice call: this device's (CLIENT) or a phone number's (PHONE). */
class CallLeg(val callSid: String, val type: String, val number: String, var active: Boolean = true, var status: String = "IN_PROGRESS")

/** Legs that talk together; a group [onHold] waits while this device talks in another. */
class CallLegGroup(val id: String, val type: String, val displayName: String, val legs: MutableList<CallLeg>, val created: Long, var onHold: Boolean = false)

/** A call handed to [to]: cold (at once), or warm (PENDING while the caller talks to [to] first, then COMPLETED or CANCELED). */
class CallTransfer(val to: String, val warm: Boolean, var state: String)

/** The calls area's part of the server's data. */
class CallsData {
    val voiceCalls = mutableListOf<VoiceCall>()

    /** The video calls' network-quality indicator: shown or not, and below which quality. */
    var networkIndicatorEnabled = false
    var networkIndicatorThreshold = 0

    /** The most people a merged call may hold (the organization's allowMergeCall). */
    var maximumCallParticipants = 5

    /** The ratings users gave (rateResource). */
    val ratings = mutableListOf<ResourceRating>()
}

fun digitsOf(number: String) = number.filter(Char::isDigit).takeLast(10)

/** The owners of the organization's outside endpoints that [to] names. */
private fun Caller.recipientsOf(organizationId: String, to: List<String>) = data.endpoints.values
    .filter { it.organizationId == organizationId && !it.isInternal && to.any { number -> digitsOf(number) == digitsOf(it.address) } }
    .mapNotNull { it.ownerEntityId?.let(data.entities::get) }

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
    // A call goes by the route the app forces for it, else by the caller's saved route (callRouteMobile).
    @Suppress("UNCHECKED_CAST")
    val route = (input["forceCallRoute"] as Map<String, Any?>?)?.get("value") as String? ?: data.settingsData.preferences(caller).callRouteMobile
    val recipients = recipientsOf(organizationId, to)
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

fun Caller.videoCall(call: VideoCall, role: String): GqlObject = gqlObject("Call", "Node") {
    "id" { call.id }
    "accessToken" { call.accessToken }
    "allowVideo" { call.allowVideo }
    "videoEnabledByDefault" { call.allowVideo }
    "lanConnectivityRequired" { false }
    "role" { role }
    "caller" { callParticipant(call, call.callerEntityId) }
    "recipients" { call.calleeEntityIds.map { callParticipant(call, it) } }
}

/** A side of a video call: its entity, its identity in the call's room, and the state it last reported (PENDING before). */
private fun Caller.callParticipant(call: VideoCall, entityId: String): GqlObject = gqlObject("CallParticipant") {
    "entity" { data.entities[entityId]?.let(::entity) }
    "twilioIdentity" { entityId }
    "failureReason" { null }
    "state" { call.states[entityId] ?: "PENDING" }
    "networkType" { null }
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

/**
 * The caller's voice call an input names: by its lookup key (an outgoing call's uuid) or by this
 * device's leg (callSid, kept when first given). The call starts as one MAIN group: this device and
 * the number it called.
 */
private fun Caller.voiceCallFor(input: Args): VoiceCall {
    val mine = requireAccount().entityByOrganization.values.toSet()
    @Suppress("UNCHECKED_CAST")
    val key = input["lookupKey"] as Map<String, Any?>?
    val sid = input.string("callSid")
    val call = data.calls.voiceCalls.firstOrNull { call ->
        call.callerEntityId in mine &&
            if (key?.get("keyType") == "OUTBOUND_CALL_UUID") call.uuid == key["key"] else sid != null && call.deviceCallSid == sid
    } ?: throw GqlError("Voice call not found")
    if (call.deviceCallSid == null) call.deviceCallSid = sid
    return withGroups(call)
}

/** The call, started as one MAIN group (this device and the number it called) when it has none yet. */
private fun Caller.withGroups(call: VoiceCall): VoiceCall {
    if (call.groups.isEmpty()) {
        val legs = mutableListOf(CallLeg(call.deviceCallSid.orEmpty(), "CLIENT", call.fromAddress), CallLeg(data.newId("CA"), "PHONE", call.toAddresses.first()))
        call.groups += CallLegGroup(data.newId("vg"), "MAIN", call.toAddresses.first(), legs, call.createdAt)
    }
    return call
}

/** The caller's voice call whose device leg is [callSid] (known once Twilio told the server of it). */
private fun Caller.voiceCallOfLeg(callSid: String?): VoiceCall {
    val mine = requireAccount().entityByOrganization.values.toSet()
    return data.calls.voiceCalls.firstOrNull { it.callerEntityId in mine && callSid != null && it.deviceCallSid == callSid }
        ?.let(::withGroups) ?: throw GqlError("Voice call '$callSid' not found")
}

/** voiceCall: the call this device's leg (callSID) is in, its groups with their active legs (all with includeInactiveParticipants). */
fun Caller.voiceCall(args: Args): GqlObject {
    val call = voiceCallOfLeg(args.string("callSID"))
    if (call.organizationId != args.string("organizationID")) throw GqlError("Voice call '${args.string("callSID")}' not found")
    return voiceCallObject(call, includeInactive = args.boolean("includeInactiveParticipants") == true)
}

/**
 * threadForCall: the conversation the call (by this device's leg) is logged in: the caller's conversation with the person
 * called, or, with none yet, a new one with the number called (an SMS thread, as the stand-in's phone conversations are).
 */
fun Caller.threadForCall(args: Args): GqlObject {
    val call = voiceCallOfLeg(args.string("callSID"))
    val recipients = recipientsOf(call.organizationId, call.toAddresses)
    val thread = data.threads.values.firstOrNull { thread -> thread.organizationId == call.organizationId && recipients.any { it.id == thread.primaryEntityId } }
        ?: data.addThread(data.organizations.getValue(call.organizationId), ThreadType.SMS, null, recipients.firstOrNull(), listOfNotNull(data.entities[call.callerEntityId])).also { thread ->
            thread.externalEndpointId = data.endpoints.values
                .firstOrNull { it.organizationId == call.organizationId && !it.isInternal && digitsOf(it.address) == digitsOf(call.toAddresses.first()) }?.id
        }
    return thread(thread)
}

/** updateCallHoldStatus: a group of the call this device's leg (callSid) is in waits on hold, or is taken off hold. */
fun Caller.updateCallHoldStatus(input: Args): GqlObject {
    val call = voiceCallFor(input)
    val group = call.groups.firstOrNull { it.id == input.string("participantGroupID") }
    val failure = if (group == null) "CALL_NOT_ACTIVE" to "Call group '${input.string("participantGroupID")}' not found" else null
    group?.onHold = input.boolean("hold") == true
    return voiceCallPayload("UpdateCallHoldStatusPayload", call, failure)
}

/** The call permissions of a provider organization: the stand-in merges and transfers every call, up to the participants' limit. */
fun GqlObjectBuilder.callsOrganizationFields(caller: Caller) {
    "allowMergeCall" {
        gqlObject("AllowMergeCall") {
            "allow" { true }
            "disallowReason" { null }
            "maximumCallParticipants" { caller.data.calls.maximumCallParticipants }
        }
    }
    "allowDirectCallTransfer" { gqlObject("AllowDirectCallTransfer") { "allow" { true }; "disallowReason" { null } } }
    "allowWarmCallTransfer" { gqlObject("AllowWarmCallTransfer") { "allow" { true }; "disallowReason" { null } } }
}

private fun VoiceCall.main() = groups.first { it.type == "MAIN" }

private fun VoiceCall.device() = groups.flatMap { it.legs }.first { it.type == "CLIENT" }

/** The INTERIM group [id] of the call. */
private fun VoiceCall.interim(id: String?) = groups.firstOrNull { it.type == "INTERIM" && it.id == id } ?: throw GqlError("Call group '$id' not found")

/** This device leaves the group it talks in for [group]; the others wait on hold. */
private fun VoiceCall.talkIn(group: CallLegGroup) {
    val device = device()
    groups.forEach { it.legs.remove(device); it.onHold = it !== group }
    group.legs.add(0, device)
}

/** An interim call this device dialled to [to], the other groups on hold. */
private fun Caller.dialFrom(call: VoiceCall, to: String): CallLegGroup =
    CallLegGroup(data.newId("vg"), "INTERIM", to, mutableListOf(CallLeg(data.newId("CA"), "PHONE", to)), data.clock())
        .also { call.groups += it; call.talkIn(it) }

/** The interim group ends: its other legs hang up, and this device is back in the main call. */
private fun VoiceCall.endInterim(group: CallLegGroup, status: String) {
    group.legs.filter { it.type != "CLIENT" }.forEach { it.active = false; it.status = status }
    talkIn(main())
    groups.remove(group)
}

/** The interim group's other legs move into the main call. */
private fun VoiceCall.join(group: CallLegGroup) {
    val others = group.legs.filter { it.type != "CLIENT" }
    group.legs.removeAll(others)
    main().legs += others
}

private fun numberTo(input: Args) = input.string("toPhoneNumberOrExtension") ?: input.string("toPhoneNumber") ?: input.string("toEntityID")

private fun Caller.voiceCallObject(call: VoiceCall, includeInactive: Boolean = true): GqlObject = gqlObject("VoiceCall") {
    "created" { call.createdAt.toDouble() }
    "internalEndpoint" {
        data.endpoints.values.first { it.organizationId == call.organizationId && it.isInternal && it.address == call.fromAddress }.let(::endpoint)
    }
    "requestingDeviceTypeCallSID" { call.deviceCallSid.orEmpty() }
    "participantGroups" {
        call.groups.map { group ->
            gqlObject("VoiceCallParticipantGroup") {
                "id" { group.id }
                "type" { group.type }
                "displayName" { group.displayName }
                "subtitle" { "" }
                "phoneTreeInfo" { "" }
                "created" { group.created.toDouble() }
                "onHold" { group.onHold }
                "participants" {
                    group.legs.filter { includeInactive || it.active }.map { leg ->
                        gqlObject("VoiceCallParticipant") {
                            "active" { leg.active }
                            "callSID" { leg.callSid }
                            "status" { leg.status }
                            "type" { leg.type }
                        }
                    }
                }
            }
        }
    }
}

private fun Caller.voiceCallPayload(typename: String, call: VoiceCall, failure: Pair<String, String>?, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { failure == null }
        "errorCode" { failure?.first }
        "errorMessage" { failure?.second }
        "voiceCall" { voiceCallObject(call) }
        fields()
    }

/** transferVOIPCall: hands the call to a number, at once (cold), or after this device talks to it first (warm). */
fun Caller.transferVOIPCall(input: Args): GqlObject {
    val call = voiceCallFor(input)
    val to = numberTo(input)
    val failure = when {
        to.isNullOrBlank() -> "INVALID_PHONE_NUMBER" to "Enter a number to transfer the call to"
        call.transfers.any { it.state == "PENDING" } -> "TRANSFER_IN_PROGRESS" to "The call is already being transferred"
        else -> null
    }
    if (failure == null) {
        val warm = input.boolean("warmTransfer") == true
        call.transfers += CallTransfer(to!!, warm, if (warm) "PENDING" else "TRANSFERRED")
        if (warm) {
            dialFrom(call, to)
        } else {
            call.device().apply { active = false; status = "COMPLETED" }
            call.main().legs += CallLeg(data.newId("CA"), "PHONE", to)
        }
    }
    return voiceCallPayload("TransferVOIPCallPayload", call, failure)
}

/** completeWarmTransfer or cancelWarmTransfer: the pending warm transfer's number joins the call and this device leaves, or it hangs up. */
fun Caller.finishWarmTransfer(input: Args, complete: Boolean): GqlObject {
    val call = voiceCallFor(input)
    val transfer = call.transfers.lastOrNull { it.state == "PENDING" }
    val group = transfer?.let { call.groups.lastOrNull { it.type == "INTERIM" && it.displayName == transfer.to } }
    val failure = if (transfer == null || group == null) "NO_TRANSFER_IN_PROGRESS" to "The call is not being transferred" else null
    if (transfer != null && group != null) {
        transfer.state = if (complete) "COMPLETED" else "CANCELED"
        if (complete) {
            call.join(group)
            call.endInterim(group, "COMPLETED")
            call.device().apply { active = false; status = "COMPLETED" }
        } else {
            call.endInterim(group, "CANCELED")
        }
    }
    return if (complete) {
        voiceCallPayload("CompleteWarmTransferPayload", call, failure) { "hideCompleteTransferButton" { false } }
    } else {
        voiceCallPayload("CancelWarmTransferPayload", call, failure) { "hideCancelTransferButton" { false } }
    }
}

/** dialInterimCall: a second call from this device; the call waits on hold. */
fun Caller.dialInterimCall(input: Args): GqlObject {
    val call = voiceCallFor(input)
    val to = numberTo(input)
    val failure = if (to.isNullOrBlank()) "INVALID_PHONE_NUMBER" to "Enter a number to call" else null
    if (to != null && failure == null) dialFrom(call, to)
    return voiceCallPayload("DialInterimCallPayload", call, failure)
}

/** mergeInterimCall: the second call's people join the main call, with this device. */
fun Caller.mergeInterimCall(input: Args): GqlObject {
    val call = voiceCallFor(input)
    val group = call.interim(input.string("participantGroupID"))
    call.join(group)
    call.endInterim(group, "COMPLETED")
    return voiceCallPayload("MergeInterimCallPayload", call, null)
}

/** switchActiveCall: this device talks in the target group; the other waits on hold. */
fun Caller.switchActiveCall(input: Args): GqlObject {
    val call = voiceCallFor(input)
    val target = call.groups.firstOrNull { it.id == input.string("targetParticipantGroupID") } ?: throw GqlError("Call group not found")
    call.talkIn(target)
    return voiceCallPayload("SwitchActiveCallPayload", call, null)
}

/** endInterimCall: the second call hangs up; this device is back in the main call. */
fun Caller.endInterimCall(input: Args): GqlObject {
    val call = voiceCallFor(input)
    call.endInterim(call.interim(input.string("participantGroupID")), "COMPLETED")
    return voiceCallPayload("EndInterimCallPayload", call, null)
}

/** voiceCallQualityStats: the stats of this device's leg of a call (callSID), kept with the call as they arrive. */
fun Caller.voiceCallQualityStats(input: Args): GqlObject {
    val mine = requireAccount().entityByOrganization.values.toSet()
    val call = data.calls.voiceCalls.firstOrNull { it.callerEntityId in mine && it.deviceCallSid != null && it.deviceCallSid == input.string("callSID") }
    call?.qualityStats?.add(input)
    return gqlObject("VoiceCallQualityStatsPayload") {
        "success" { call != null }
        "errorMessage" { if (call == null) "Call '${input.string("callSID")}' not found" else null }
        "errorCode" { if (call == null) "INVALID_ARGUMENT" else null }
    }
}

/** rateResource: a user's rating (1 to 5) of a call, transcription or summary, with their comments. */
fun Caller.rateResource(input: Args): GqlObject {
    val mine = requireAccount().entityByOrganization.values.toSet()
    val rating = input.int("rating")
    val failure = when {
        input.string("entityID") !in mine -> "Entity '${input.string("entityID")}' not found"
        rating == null || rating !in 1..5 -> "A rating is 1 to 5"
        else -> null
    }
    if (failure == null) {
        data.calls.ratings += ResourceRating(input.require("entityID"), input.require("resourceID"), input.string("resourceType"), rating!!, input.string("comments"))
    }
    return gqlObject("RateResourcePayload") {
        "success" { failure == null }
        "errorCode" { if (failure == null) null else "INVALID_ARGUMENT" }
        "errorMessage" { failure }
    }
}
