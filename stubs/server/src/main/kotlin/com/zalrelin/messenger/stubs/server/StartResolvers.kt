// Stand-in server: what the app's start sends beside the signed-in user: the organization's numbers
// the user may send from (and the default one per channel, the user's pick), the device registered for push (the
// last other device is reported as the softphone that moved, until the app says it told the user),
// the video calls waiting for the user
// (the provider and patient homes ask at start), and the user-education flags (which tooltips and
// interstitials a teammate has seen), kept per entity.
package com.zalrelin.messenger.stubs.server

import java.util.WeakHashMap

/** A video call placed to [calleeEntityIds]; it waits for them while [pending]. */
class VideoCall(val id: String, val organizationId: String, val callerEntityId: String, val calleeEntityIds: List<String>, val allowVideo: Boolean) {
    val accessToken = "video-$id"
    var pending = true

    /** Entity id to the state it last reported for the call (updateCall: ACCEPTED, DECLINED, ...). */
    val states = LinkedHashMap<String, String>()
}

/** A device registered for push by its token, with its own push encryption key. */
class PushDevice(val deviceId: String, val token: String, val pushEncryptionKey: String, var lastSeen: Long) {
    var changeReported = false
}

/** What the start changes on the server, beside the shared data. */
class StartData {
    val videoCalls = LinkedHashMap<String, VideoCall>()

    /** Account id to the devices registered for push, the latest last. */
    val pushDevices = LinkedHashMap<String, MutableList<PushDevice>>()

    /** Entity id to the user-education items (InboxTooltip, ContactsTooltip, ...) it has seen. */
    val shownEducation = LinkedHashMap<String, MutableSet<String>>()

    /** Entity id to the endpoint id it sends from by default, per kind (a phone number's: texts and calls). */
    val defaultEndpoints = LinkedHashMap<String, MutableMap<ContactType, String>>()
}

private val startData = WeakHashMap<ServerData, StartData>()

val ServerData.start: StartData
    get() = synchronized(startData) { startData.getOrPut(this) { StartData() } }

fun ServerData.addVideoCall(caller: Entity, callees: List<Entity>, allowVideo: Boolean = true): VideoCall =
    VideoCall(newId("call"), caller.organizationId, caller.id, callees.map(Entity::id), allowVideo).also { start.videoCalls[it.id] = it }

/** The items of user education the app reads and sets, as in showX / hasShownX. */
private val EDUCATION = listOf(
    "InboxTooltip", "ContactsTooltip", "ConversationDetailsButtonTooltip", "SpruceLinksInterstitial",
    "ProfileEditingInterstitial", "AboutMeEditingInterstitial", "UpdatedToLightningInterstitial",
    "OutboundCallRoutingOptionsInterstitial", "MobileSoftphonesCallingPreferencePromptBeforeCall",
    "SaveSprucePhoneNumberAsContactInterstitial", "SoftphonesAnnouncementModalWhenPlacingACall",
    "SoftphonesSwitchToSoftphonesCTADuringProxyDialing",
)

/**
 * The organization's own numbers and addresses [viewer] may send from: those of no one in
 * particular, the viewer's own, and those the viewer is a member of.
 */
private fun ServerData.outboundEndpoints(organization: Organization, viewer: Entity?): List<Endpoint> =
    endpoints.values.filter { endpoint ->
        endpoint.organizationId == organization.id && endpoint.isInternal &&
            (endpoint.ownerEntityId == null || endpoint.ownerEntityId == viewer?.id || viewer?.id in endpoint.memberEntityIds ||
                entities[endpoint.ownerEntityId!!]?.let { owner -> owner.kind == EntityKind.GROUP && viewer?.id in owner.memberIds } == true)
    }

/** Called in Caller.organization: the fields of an organization the start reads. */
fun GqlObjectBuilder.startOrganizationFields(caller: Caller, organization: Organization) {
    "availableOutboundEndpoints" {
        caller.withCallChannels(caller.data.outboundEndpoints(organization, caller.entityIn(organization.id)))
    }
    "defaultOutboundEndpoints" {
        val viewer = caller.entityIn(organization.id)
        val picked = viewer?.let { caller.data.start.defaultEndpoints[it.id] }.orEmpty()
        // Of each kind, the endpoint the viewer picked, or else the first.
        caller.withCallChannels(caller.data.outboundEndpoints(organization, viewer).sortedByDescending { picked[it.type] == it.id }.distinctBy { it.type })
    }
    "providerUserEducation" {
        caller.entityIn(organization.id)?.let { viewer ->
            val shown = caller.data.start.shownEducation[viewer.id].orEmpty()
            gqlObject("ProviderUserEducation") { for (item in EDUCATION) "show$item" { item !in shown } }
        }
    }
}

/** Makes the number or address the input names the entity's default to send from, for its kind (a phone number: texts and calls). */
fun Caller.setDefaultOutboundEndpoint(input: Args): GqlObject {
    requireAccount()
    val organization = data.organizations[input.require("organizationID")]
    val viewer = organization?.let { entityIn(it.id) }?.takeIf { it.id == input.require("entityID") }
    val endpoint = viewer?.let { data.outboundEndpoints(organization, it).firstOrNull { e -> e.address == input.require("endpointAddressableValue") } }
        ?: return gqlObject("SetDefaultOutboundEndpointPayload") {
            "success" { false }
            "errorCode" { "INVALID_ARGUMENTS" }
            "errorMessage" { "No number or address '${input.string("endpointAddressableValue")}' to send from" }
            "organization" { null }
        }
    data.start.defaultEndpoints.getOrPut(viewer.id) { mutableMapOf() }[endpoint.type] = endpoint.id
    return gqlObject("SetDefaultOutboundEndpointPayload") {
        "success" { true }
        "errorCode" { null }
        "errorMessage" { null }
        "organization" { organization(organization) }
    }
}

/** pendingCalls: the calls placed to the caller's entities that still wait. */
fun Caller.pendingCalls(): List<GqlObject> {
    val account = requireAccount()
    val mine = account.entityByOrganization.values.toSet()
    return data.start.videoCalls.values.filter { it.pending && it.calleeEntityIds.any(mine::contains) }.map { videoCall(it, "RECIPIENT") }
}

/** Marks the items the input names as seen (or, with resetAllUserEducation, none). */
fun Caller.updateProviderUserEducation(input: Args): GqlObject {
    requireAccount()
    val organization = data.organizations[input.require("organizationID")]
    val viewer = organization?.let { entityIn(it.id) }
        ?: return gqlObject("UpdateProviderUserEducationPayload") {
            "success" { false }
            "errorMessage" { "Organization '${input.string("organizationID")}' not found" }
            "organization" { null }
        }
    val shown = data.start.shownEducation.getOrPut(viewer.id) { mutableSetOf() }
    if (input.boolean("resetAllUserEducation") == true) shown.clear()
    for (item in EDUCATION) {
        when (input.boolean("hasShown$item")) {
            true -> shown += item
            false -> shown -= item
            null -> {}
        }
    }
    return gqlObject("UpdateProviderUserEducationPayload") {
        "success" { true }
        "errorMessage" { "" }
        "organization" { organization(organization) }
    }
}

/**
 * registerDeviceForPush: the device's token is kept for the account; when the account's softphone
 * was another device, that device is reported so the app can tell the user it moved.
 */
fun Caller.registerDeviceForPush(input: Args): GqlObject {
    val account = requireAccount()
    val token = input.require("deviceToken")
    val devices = data.start.pushDevices.getOrPut(account.id) { mutableListOf() }
    val previous = devices.lastOrNull { it.token != token }?.takeIf { !it.changeReported }
    val device = devices.firstOrNull { it.token == token }?.also(devices::remove)
        ?: PushDevice(data.newId("device"), token, data.newToken(), data.clock())
    device.lastSeen = data.clock()
    device.changeReported = false
    devices += device
    return gqlObject("RegisterDeviceForPushPayload") {
        "success" { true }
        "errorCode" { null }
        "errorMessage" { null }
        "twilioVoiceAccessToken" { if (account.type == AccountType.PROVIDER) "voice-${device.deviceId}" else null }
        "pushEncryptionKey" { device.pushEncryptionKey }
        "showSoftphoneDeviceChangedNotification" { previous != null }
        "previousSoftphoneDevice" {
            previous?.let { other ->
                gqlObject("SoftphoneDevice") {
                    "deviceID" { other.deviceId }
                    "lastSeenTimestamp" { other.lastSeen.toInt() }
                    "name" { "Android device ${other.deviceId.substringAfterLast('_')}" }
                }
            }
        }
    }
}

/** updateSoftphoneDeviceChangeNotificationShown: the user was told the softphone moved. */
fun Caller.updateSoftphoneDeviceChangeNotificationShown(input: Args): GqlObject {
    val account = requireAccount()
    val device = data.start.pushDevices[account.id].orEmpty().firstOrNull { it.deviceId == input.require("previousDeviceID") }
    device?.changeReported = true
    return gqlObject("UpdateSoftphoneDeviceChangeNotificationShownPayload") {
        "success" { device != null }
        "errorCode" { if (device == null) "NOT_FOUND" else null }
        "errorMessage" { if (device == null) "No such device" else null }
    }
}
