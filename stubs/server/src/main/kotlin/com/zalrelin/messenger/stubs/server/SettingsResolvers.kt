// Stand-in server: the settings area's operations (clinic settings, phone and SMS settings, numbers,
// ring lists, auto-replies, notifications, blocking, practice links), read from and written to
// SettingsData.
package com.zalrelin.messenger.stubs.server

/** The settings area's data, by organization id. */
class SettingsData {
    /** Self-service call flows (PermissionStatus); a new practice is not allowed them. */
    val selfServiceEvviVia = LinkedHashMap<String, String>()
    val practicePreferences = LinkedHashMap<String, PracticePreferences>()

    fun preferences(organization: Organization) = practicePreferences.getOrPut(organization.id) { PracticePreferences() }

    /** Ring lists ("numbers to ring") by id. */
    val ringLists = LinkedHashMap<String, RingList>()

    /** The organization's own numbers' settings, by endpoint id. */
    val numberSettings = LinkedHashMap<String, NumberSettings>()

    /** Auto-replies (away messages) and auto-welcome messages (new patients) by id. */
    val autoReplies = LinkedHashMap<String, AutoReply>()

    /** A provider's own preferences, by entity id. */
    val providerPreferences = LinkedHashMap<String, ProviderPreferences>()

    fun preferences(entity: Entity) = providerPreferences.getOrPut(entity.id) { ProviderPreferences() }

    /** Requests to port (transfer) numbers in, by id. */
    val portDrafts = LinkedHashMap<String, PortDraft>()

    /** The chosen voicemail greeting option (voicemail_option) by node id and subkey (the number). */
    val voicemailOptions = LinkedHashMap<Pair<String, String>, String>()

    /** What the app last reported of the device's notification settings (ReportAndroidNotificationSettingsInput), by entity id. */
    val notificationReports = LinkedHashMap<String, Map<String, Any?>>()

    /** Email subdomains ({subdomain}.clinicmail.example) to the organization that holds each. */
    val subdomains = LinkedHashMap<String, String>()

    /** The organizations' audio library (greetings, prompts, hold music) by id. */
    val userMedia = LinkedHashMap<String, UserMediaItem>()

    /** Secure-messaging links by token. */
    val practiceLinks = LinkedHashMap<String, PracticeLink>()

    /** Self-service schedules (office hours and what each of their periods turns on) by id. */
    val schedules = LinkedHashMap<String, SelfServiceSchedule>()

    /** Call flows (phone trees: the menus that answer a number's calls) by id. */
    val phoneTrees = LinkedHashMap<String, PhoneTreeItem>()
}

/** A call flow; [groupKey] names a system dialplan (empty: one the practice built). */
class PhoneTreeItem(val id: String, val organizationId: String, var name: String, val groupKey: String) {
    val created = System.currentTimeMillis() / 1000.0
}

fun ServerData.addPhoneTree(organization: Organization, name: String, groupKey: String = ""): PhoneTreeItem =
    PhoneTreeItem(newId("pt"), organization.id, name, groupKey).also { settingsData.phoneTrees[it.id] = it }

/**
 * A self-service schedule: its periods (id to name and SelfServiceSchedulePeriodLabelType, the first the default) and
 * the auto-replies it runs. The stand-in keeps no clock: [activePeriodId] is the period in force now, until [activeUntil]
 * (null: it doesn't end).
 */
class SelfServiceSchedule(val id: String, val organizationId: String, var name: String) {
    val periods = linkedMapOf<String, Pair<String, String>>()
    var activePeriodId = ""
    var activeUntil: java.time.LocalDateTime? = null
    val associations = mutableListOf<ScheduleAssociation>()
}

/**
 * A schedule applied to an auto-reply (or, [resourceAttribute] PHONE_TREE, to a number): whether each period turns it on
 * (the number: which call flow answers in each period), and the override of the period in force (null: none; a number's:
 * [overridePhoneTreeId], the call flow that answers instead); [enabled]: whether the schedule runs the auto-reply.
 */
class ScheduleAssociation(val id: String, val resourceId: String, val resourceAttribute: String = "TRIGGERED_MESSAGE_GROUP") {
    var enabled = true
    val enabledInPeriod = linkedMapOf<String, Boolean>()
    val phoneTreeInPeriod = linkedMapOf<String, String>()
    var overrideEnabled: Boolean? = null
    var overridePhoneTreeId: String? = null
}

/** Runs [reply] on a new schedule of business hours (in force now, the reply off) and after hours (the reply on). */
fun ServerData.addSchedule(organization: Organization, name: String, reply: AutoReply): ScheduleAssociation {
    val schedule = SelfServiceSchedule(newId("sch"), organization.id, name).also { settingsData.schedules[it.id] = it }
    schedule.periods[newId("per")] = "Business hours" to "BUSINESS_HOURS"
    schedule.periods[newId("per")] = "After hours" to "AFTER_HOURS"
    schedule.activePeriodId = schedule.periods.keys.first()
    return ScheduleAssociation(newId("sra"), reply.id).also { association ->
        schedule.periods.forEach { (id, period) -> association.enabledInPeriod[id] = period.second == "AFTER_HOURS" }
        schedule.associations += association
    }
}

/** A secure-messaging link: patients who open {baseUrl}/{token} start a conversation with the practice. */
class PracticeLink(val id: String, val organizationId: String, var token: String, var label: String, var ownerEntityId: String) {
    val memberEntityIds = mutableListOf<String>()
    val tags = mutableListOf<String>()
    val entityTags = mutableListOf<String>()
    var autoAssignConversations = false
}

/** A draft request to port numbers in: type PHONE or FAX, the numbers with their labels. */
class PortDraft(val id: String, val organizationId: String, val type: String) {
    val numbers = linkedMapOf<String, String>()
}

fun ServerData.addPortDraft(organization: Organization, type: String): PortDraft =
    PortDraft(newId("port"), organization.id, type).also { settingsData.portDrafts[it.id] = it }

/** A recording of the audio library; usageType is MediaUsageType (VOICEMAIL, HOLD_MUSIC ...). */
class UserMediaItem(val id: String, val organizationId: String, var name: String, var description: String, val usageType: String) {
    var durationInSeconds = 0.0
    /** The uploaded audio (a /media id) it plays; null: a seeded recording, served under its own id. */
    var mediaId: String? = null
}

fun ServerData.addUserMedia(organization: Organization, name: String, usageType: String = "VOICEMAIL"): UserMediaItem =
    UserMediaItem(newId("um"), organization.id, name, "", usageType).also { settingsData.userMedia[it.id] = it }

/** A provider's preferences: theme, composer default, default members, and which devices ring for calls. */
class ProviderPreferences {
    var darkMode = "SYSTEM"
    var defaultComposeBarToInternalNote = false
    var originatingPhoneNumber = ""
    val defaultMembersForNotes = mutableListOf<String>()
    val defaultMembersForContacts = mutableListOf<String>()
    var allowIncomingCalls = true
    var callAvailabilityMobile = true
    var callAvailabilityTablet = true
    var callAvailabilityDeskPhones = false
    var callRouteMobile = "SOFTPHONE"
    var callScreeningMobile = false
    var callScreeningTablet = false
    var mobilePhoneNumber = ""
    /** SoftphoneCallerID: what a call shows of the caller on the mobile phone and on the tablet. */
    var callerIdMobile = "FULL_NAME"
    var callerIdTablet = "FULL_NAME"
    /** The tablet that rings for the provider (null: none registered). */
    var tabletDevice: SoftphoneDevice? = null
    /** The entity id of the practice's desk phone that rings for the provider (null: none). */
    var deskPhoneToRing: String? = null
}

/** A device the softphone rings on; [lastSeen] in seconds. */
class SoftphoneDevice(val deviceId: String, val name: String, val lastSeen: Double)

/** A provisioned number's call recording and transcription (AITranscriptionMode per voicemail and call recording). */
class NumberSettings {
    var callRecording = "NONE"
    val transcriptionModes = linkedMapOf("voicemail" to "TRANSCRIBE_ONLY", "callRecording" to "DISABLED")
    /** Custom summarization instructions per kind of audio (voicemail, callRecording). */
    val customInstructions = linkedMapOf<String, String?>()
    val customInstructionsEnabled = linkedMapOf<String, Boolean>()
    val tags = mutableListOf<String>()
    val entityTags = mutableListOf<String>()
    var autoAssignConversations = false
    var silenceUnknownCallers = false
    /** The custom voicemail greeting: a recording of the audio library, by id (null: the default greeting). */
    var voicemailMediaId: String? = null
    /** The call flow that answers the number around the clock (null: none; a schedule's may answer instead). */
    var phoneTreeId: String? = null
}

/**
 * An auto-reply ("NormeMex group"): [actorEntityId] sends [text] as an away message on [inboundChannel]
 * (or, when [newPatient], as a welcome to new patients).
 */
class AutoReply(val id: String, val organizationId: String, var actorEntityId: String, var title: String, var text: String) {
    var enabled = true
    var newPatient = false
    var inboundChannel = "ANY"
    val tags = mutableListOf<String>()
}

fun ServerData.addAutoReply(organization: Organization, actor: Entity, title: String, text: String): AutoReply =
    AutoReply(newId("nmx"), organization.id, actor.id, title, text).also { settingsData.autoReplies[it.id] = it }

/** A list of phones, devices and teammates that ring together for a call; [numberId]: the practice's number (endpoint) it rings for. */
class RingList(val id: String, val organizationId: String, var name: String, val numberId: String? = null) {
    var enabled = true
    val entries = mutableListOf<RingEntry>()
}

/** One entry of a ring list: type is ENTITY (value an entity id), PHONE_NUMBER or SOFTPHONE (a device id). */
class RingEntry(val id: String, val type: String, val value: String, var label: String, var enabled: Boolean)

fun ServerData.addRingList(organization: Organization, name: String, number: Endpoint? = null): RingList =
    RingList(newId("rl"), organization.id, name, number?.id).also { settingsData.ringLists[it.id] = it }

/** An organization's own entity (its id is the organization's), listed first among its entities: a team of all its teammates. */
fun ServerData.ownEntityOf(organizationId: String): Entity? = organizations[organizationId]?.let { organization ->
    Entity(organization.id, organization.id, EntityKind.GROUP, "", "").apply {
        groupName = organization.name
        memberIds += entities.values.filter { it.organizationId == organization.id && it.kind == EntityKind.TEAMMATE }.map(Entity::id)
    }
}

fun ServerData.addPracticeLink(organization: Organization, owner: Entity, token: String, label: String): PracticeLink =
    PracticeLink(newId("pl"), organization.id, token, label, owner.id).also { settingsData.practiceLinks[token] = it }

/** An organization's preferences: tags in lists, contact membership, AI transcription per kind of audio. */
class PracticePreferences {
    var showTagsInConversationLists = false
    var contactMembershipEnabled = false
    var advancedAITranscriptionLevel = "TRANSCRIPTION_AND_SUMMARIZATION"

    /** voicemail, callRecording, audioMessage to AITranscriptionMode. */
    val transcriptionModes = linkedMapOf("voicemail" to "TRANSCRIBE_ONLY", "callRecording" to "TRANSCRIBE_ONLY", "audioMessage" to "TRANSCRIBE_ONLY")
}

private fun settingsPayload(typename: String, errorMessage: String? = null, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { errorMessage == null }
        "errorCode" { null }
        "errorMessage" { errorMessage }
        "clientMutationId" { null }
        fields()
    }

private fun Caller.settingsMemberOf(organizationId: String): Organization =
    data.organizations[organizationId]?.takeIf { entityIn(organizationId) != null }
        ?: throw GqlError("Organization '$organizationId' not found")

/** The organization fields the settings screens read. */
fun GqlObjectBuilder.settingsOrganizationFields(caller: Caller, organization: Organization) {
    val preferences = { caller.data.settingsData.preferences(organization) }
    "selfServiceEvviViaPermissionStatus" { caller.data.settingsData.selfServiceEvviVia[organization.id] ?: "NOT_ALLOWED" }
    "showTagsInConversationLists" { preferences().showTagsInConversationLists }
    "contactMembershipEnabled" { preferences().contactMembershipEnabled }
    "advancedAITranscriptionLevel" { preferences().advancedAITranscriptionLevel }
    "practiceLinks" { caller.data.settingsData.practiceLinks.values.filter { it.organizationId == organization.id }.map(caller::practiceLink) }
    "ralriRoLists" { caller.data.settingsData.ringLists.values.filter { it.organizationId == organization.id }.map(caller::ringList) }
    "normeMexGroups" { caller.data.settingsData.autoReplies.values.filter { it.organizationId == organization.id }.map(caller::autoReply) }
    // The attachment types an auto-reply may send, by channel (texts carry pictures only).
    "allowedNormemexMIMETypes" {
        val pictures = listOf("image/jpeg", "image/png", "image/gif")
        gqlObject("AllowedNormemexMIMETypes") {
            "email" { pictures + "application/pdf" }
            "secureMessaging" { pictures + "application/pdf" }
            "sms" { pictures }
        }
    }
    viewerPreferenceFields(caller, organization)
    "supportLinks" {
        gqlObject("SupportLinks") {
            "portPhoneNumberURL" { "${caller.baseUrl}/org/${organization.id}/settings/phone/numbers/port" }
            "provisionPhoneNumberURL" { "${caller.baseUrl}/org/${organization.id}/settings/phone/numbers/claim" }
            "provisionFaxNumberURL" { "${caller.baseUrl}/org/${organization.id}/settings/fax/numbers/claim" }
            "customizeProfileURL" { "${caller.baseUrl}/org/${organization.id}/settings/profile" }
            "agreementsURL" { "${caller.baseUrl}/legal/agreements" }
            "spruceLinksURL" { "${caller.baseUrl}/help/practice-links" }
            "autoRespondersURL" { "${caller.baseUrl}/help/auto-replies" }
            "autoWelcomeMessageURL" { "${caller.baseUrl}/help/auto-welcome-messages" }
            "messageSupportURL" { "${caller.baseUrl}/help/message-support" }
            "phoneNumberURL" { "${caller.baseUrl}/help/phone-numbers" }
            "reportBugURL" { "${caller.baseUrl}/help/report-a-bug" }
            "plansURL" { "${caller.baseUrl}/plans" }
            "portPhoneNumberFormURL" { "${caller.baseUrl}/org/${organization.id}/settings/phone/numbers/port-form" }
            "portFaxNumberFormURL" { "${caller.baseUrl}/org/${organization.id}/settings/fax/numbers/port-form" }
            // A web form on the stand-in, named by host name: its address is the media host, whose links the app opens as media.
            "orderVOIPPhoneFormURL" { "${caller.baseUrl.replace("127.0.0.1", "localhost")}/org/${organization.id}/settings/phone/desk-phones/order" }
        }
    }
    "portInContactsRequestDraft" { args ->
        // Each organization has at most one draft per type (portInContacts starts it); without one, a draft with an
        // empty id, no form and no numbers, which the app takes for none.
        val type = args.require("type")
        val draft = caller.data.settingsData.portDrafts.values.firstOrNull { it.organizationId == organization.id && it.type == type }
        gqlObject("PortInContactsRequest") {
            "id" { draft?.id.orEmpty() }
            "portInContactsFormURL" { draft?.let { "${caller.baseUrl}/port/${it.id}" } }
            "contacts" { draft?.numbers.orEmpty().map { (value, label) -> gqlObject("PortInContact") { "label" { label }; "value" { value } } } }
        }
    }
    // Porting numbers in: an admin's practice may once it has a plan, and phone numbers once its business is registered
    // for texting (the stand-in's never is: the app takes the practice through that registration, on the web).
    val portPermission = { typename: String ->
        val reason = when {
            caller.entityIn(organization.id)?.isAdmin != true -> "NOT_ADMIN"
            organization.id !in caller.data.billing.subscriptions -> "PLAN_SUBSCRIPTION_REQUIRED"
            typename == "AllowPortInPhoneNumberPermission" -> "PHONE_REGISTRATION_REQUIRED"
            else -> null
        }
        gqlObject(typename) { "allow" { reason == null }; "disallowReason" { reason ?: "UNKNOWN" } }
    }
    // Ordering desk phones: an admin's practice may once it has a plan.
    "allowVoipOrderingStatus" {
        when {
            caller.entityIn(organization.id)?.isAdmin != true -> "VOIP_ORDERING_NOT_ADMIN"
            organization.id !in caller.data.billing.subscriptions -> "VOIP_ORDERING_NEED_TO_UPGRADE"
            else -> "VOIP_ORDERING_ALLOWED"
        }
    }
    "allowPortInPhoneNumberPermission" { portPermission("AllowPortInPhoneNumberPermission") }
    "allowPortInFaxNumberPermission" { portPermission("AllowPortInFaxNumberPermission") }
    // Claiming a new number: an admin's practice may once it has a plan.
    "allowProvisionPhoneNumberPermission" {
        val reason = when {
            caller.entityIn(organization.id)?.isAdmin != true -> "NOT_ADMIN"
            organization.id !in caller.data.billing.subscriptions -> "NO_SUBSCRIPTION"
            else -> null
        }
        gqlObject("AllowProvisionPhoneNumberPermission") { "allow" { reason == null }; "disallowReason" { reason ?: "UNKNOWN" } }
    }
    "brandRegistration" {
        gqlObject("BrandRegistration") {
            "registered" { false }
            "submitted" { false }
            "smsOptOut" { false }
        }
    }
    "phoneTrees" { caller.data.settingsData.phoneTrees.values.filter { it.organizationId == organization.id }.map(::phoneTree) }
    val schedules = { caller.data.settingsData.schedules.values.filter { it.organizationId == organization.id } }
    "selfServiceSchedules" { schedules().map(caller::selfServiceSchedule) }
    "selfServiceSchedulesResourceAssociationsForResources" { args ->
        // Auto-replies are the only resources the stand-in's schedules run.
        val ids = args.strings("resourceIDs").takeIf { args.string("resourceAttribute") == "TRIGGERED_MESSAGE_GROUP" }.orEmpty()
        schedules().flatMap { schedule -> schedule.associations.filter { it.resourceId in ids }.map { caller.scheduleAssociation(schedule, it) } }
    }
    "aiTranscriptionConfiguration" {
        val current = preferences()
        gqlObject("ProviderOrganizationAITranscriptionConfiguration") {
            for ((kind, mode) in current.transcriptionModes) kind {
                gqlObject("AITranscriptionConfiguration") {
                    "allowModifyTranscriptionModes" { listOf(if (caller.entityIn(organization.id)?.isAdmin == true) "ALLOWED" else "NOT_ADMIN") }
                    "allowTranscriptionModeSummarizeAndTranscribe" { current.advancedAITranscriptionLevel == "TRANSCRIPTION_AND_SUMMARIZATION" }
                    "transcriptionMode" { mode }
                }
            }
        }
    }
}

/** The fields of one of the organization's numbers (ContactInfo) the number settings read. */
fun GqlObjectBuilder.settingsContactInfoFields(caller: Caller, endpoint: Endpoint) {
    val settings = { caller.data.settingsData.numberSettings.getOrPut(endpoint.id) { NumberSettings() } }
    "owner" { endpoint.ownerEntityId?.let(caller.data.entities::get)?.let(caller::entity) }
    "callRecordingConfiguration" { settings().callRecording }
    "allowEditMembers" { caller.entityIn(endpoint.organizationId)?.isAdmin == true }
    "allowEditOwner" { caller.entityIn(endpoint.organizationId)?.isAdmin == true }
    "voicemailMedia" {
        settings().voicemailMediaId?.let(caller.data.settingsData.userMedia::get)?.let { media ->
            gqlObject("Media") { "id" { media.id }; "url" { caller.mediaUrl(media.id) }; "userMedia" { caller.userMedia(media) } }
        }
    }
    "ralriRoList" { caller.data.settingsData.ringLists.values.firstOrNull { it.numberId == endpoint.id }?.let(caller::ringList) }
    "phoneTree" { settings().phoneTreeId?.let(caller.data.settingsData.phoneTrees::get)?.let(::phoneTree) }
    "schedules" {
        caller.data.settingsData.schedules.values.filter { schedule -> schedule.associations.any { it.resourceId == endpoint.id } }
            .map { schedule -> gqlObject("Schedule", "Node") { "id" { schedule.id }; "name" { schedule.name }; "enabled" { true } } }
    }
    "memberEntities" { endpoint.memberEntityIds.mapNotNull(caller.data.entities::get).map(caller::entity) }
    "tags" { settings().tags.toList() }
    "entityTags" { settings().entityTags.toList() }
    "autoAssignConversations" { settings().autoAssignConversations }
    "silenceUnknownCallers" { settings().silenceUnknownCallers }
    "aiTranscriptionConfiguration" {
        val allowed = if (caller.entityIn(endpoint.organizationId)?.isAdmin == true) "ALLOWED" else "NOT_ADMIN"
        if (!endpoint.isInternal) null else gqlObject("ContactInfoAITranscriptionConfiguration") {
            for ((kind, mode) in settings().transcriptionModes) kind {
                gqlObject("ContactInfoAITranscriptionConfigurationItem") {
                    "transcriptionMode" { mode }
                    "customInstructions" { settings().customInstructions[kind] }
                    "customInstructionsEnabled" { settings().customInstructionsEnabled[kind] ?: false }
                    "allowModifyTranscriptionModes" { listOf(allowed) }
                    "allowTranscriptionModeSummarizeAndTranscribe" { true }
                    "allowModifyCustomInstructions" { allowed }
                    "allowModifyCustomInstructionsEnabled" { allowed }
                }
            }
        }
    }
}

/** The entity fields the call settings read. */
fun GqlObjectBuilder.settingsEntityFields(caller: Caller, entity: Entity) {
    "preferences" { caller.entityPreferences(caller.data.settingsData.preferences(entity)) }
}

private fun Caller.entityPreferences(preferences: ProviderPreferences) = gqlObject("EntityPreferences") {
    "callPreferences" {
        gqlObject("CallPreferences") {
            "allowIncomingCalls" { preferences.allowIncomingCalls }
            "mobilePhonePreferences" {
                gqlObject("MobilePhonePreferences") {
                    "callAvailability" { preferences.callAvailabilityMobile }
                    "callRouteMobile" { preferences.callRouteMobile }
                    "mobilePhoneNumber" { preferences.mobilePhoneNumber }
                    "softphoneCallScreening" { preferences.callScreeningMobile }
                    "softphoneCallerID" { preferences.callerIdMobile }
                    "softphoneDevice" { null }
                }
            }
            "tabletSoftphonePreferences" {
                gqlObject("SoftphonePreferences") {
                    "callerID" { preferences.callerIdTablet }
                    "callAvailability" { preferences.callAvailabilityTablet }
                    "callScreening" { preferences.callScreeningTablet }
                    "device" {
                        preferences.tabletDevice?.let { device ->
                            gqlObject("SoftphoneDevice") { "deviceID" { device.deviceId }; "lastSeenTimestamp" { device.lastSeen }; "name" { device.name } }
                        }
                    }
                }
            }
            "deskPhonePreferences" {
                gqlObject("DeskPhonePreferences") {
                    "callAvailability" { preferences.callAvailabilityDeskPhones }
                    "device" { preferences.deskPhoneToRing?.let(data.entities::get)?.let(::entity) }
                }
            }
        }
    }
}

/** The organization fields that hold the viewer's own preferences. */
private fun GqlObjectBuilder.viewerPreferenceFields(caller: Caller, organization: Organization) {
    val mine = { caller.entityIn(organization.id)?.let { caller.data.settingsData.preferences(it) } ?: ProviderPreferences() }
    val members = { ids: List<String> -> ids.mapNotNull { caller.data.entities[it] }.map { caller.entity(it) } }
    "originatingPhoneNumber" { mine().originatingPhoneNumber }
    "defaultComposeBarToInternalNote" { mine().defaultComposeBarToInternalNote }
    "defaultMembersForNotes" { members(mine().defaultMembersForNotes) }
    "defaultMembersForContacts" { members(mine().defaultMembersForContacts) }
    // A patient organization's own choice stands in patientOrganizationFields.
    if (organization.isProvider) "darkModePreferenceMobileTablet" { mine().darkMode }
}

// ---- Clinic settings ----

fun Caller.updatePracticePreferences(input: Args): GqlObject {
    val practice = settingsMemberOf(input.require("organizationID"))
    val preferences = data.settingsData.preferences(practice)
    input.flag("showTagsInConversationLists")?.let { preferences.showTagsInConversationLists = it }
    input.flag("enableContactMembership")?.let { preferences.contactMembershipEnabled = it }
    for (kind in preferences.transcriptionModes.keys.toList()) {
        (input.wrapped("${kind}TranscriptionMode") as String?)?.let { preferences.transcriptionModes[kind] = it }
    }
    // The app reads this payload's errorMessage as String! (UpdatePracticePreferencesMutation): an empty text on success.
    return settingsPayload("UpdatePracticePreferencesPayload") { "organization" { organization(practice) }; "errorMessage" { "" } }
}

private fun Caller.managedField(field: CustomField) = gqlObject("ManagedCustomField", "Node") {
    "id" { field.id }
    "name" { field.name }
}

private fun Caller.managedFields() = data.contacts.managedCustomFields.getOrPut(defaultOrganization().id) { mutableListOf() }

fun Caller.createManagedCustomField(input: Args): GqlObject {
    val field = data.addManagedCustomField(defaultOrganization(), input.require("name"))
    return settingsPayload("CreateManagedCustomFieldPayload") { "managedCustomField" { managedField(field) } }
}

fun Caller.modifyManagedCustomField(input: Args): GqlObject {
    val field = managedFields().firstOrNull { it.id == input.require("id") }
        ?: return settingsPayload("ModifyManagedCustomFieldPayload", "The field was not found") { "managedCustomField" { null } }
    field.name = input.require("name")
    return settingsPayload("ModifyManagedCustomFieldPayload") { "managedCustomField" { managedField(field) } }
}

fun Caller.deleteManagedCustomField(input: Args): GqlObject {
    val removed = managedFields().removeAll { it.id == input.require("id") }
    return settingsPayload("DeleteManagedCustomFieldPayload", if (removed) null else "The field was not found")
}

fun Caller.modifyManagedCustomFieldsOrder(input: Args): GqlObject {
    val fields = managedFields()
    val ordinals = input.inputs("order").associate { it.require("id") to (it["ordinal"] as Number).toInt() }
    fields.sortBy { ordinals[it.id] ?: Int.MAX_VALUE }
    return settingsPayload("ModifyManagedCustomFieldsOrderPayload")
}

// ---- Practice links ----

fun Caller.practiceLink(link: PracticeLink) = gqlObject("PracticeLink", "Node") {
    "id" { link.id }
    "owner" { (data.entities[link.ownerEntityId] ?: data.ownEntityOf(link.ownerEntityId))?.let { entity(it) } }
    "memberEntities" { link.memberEntityIds.mapNotNull { data.entities[it] ?: data.ownEntityOf(it) }.map { entity(it) } }
    "tags" { link.tags }
    "entityTags" { link.entityTags }
    "token" { link.token }
    "displayValue" { "${baseUrl.substringAfter("://")}/${link.token}" }
    "label" { link.label }
    "url" { "$baseUrl/${link.token}" }
    "qrCodeURL" { "$baseUrl/qr/${link.token}" }
    "allowEditMembers" { true }
    "allowEditOwner" { true }
    "autoAssignConversations" { link.autoAssignConversations }
}

@Suppress("UNCHECKED_CAST")
private fun Args.list(name: String): List<String> = (this[name] as List<String>?).orEmpty()

/** The value of a wrapped input (StringInput, enum inputs: {value}). */
private fun Args.wrapped(name: String): Any? = (this[name] as Map<*, *>?)?.get("value")

/** The value of a BooleanInput ({set}). */
private fun Args.flag(name: String): Boolean? = (this[name] as Map<*, *>?)?.get("set") as Boolean?

fun Caller.provisionPracticeLink(input: Args): GqlObject {
    val organization = settingsMemberOf(input.require("organizationID"))
    val token = input.string("code")?.takeIf { it.isNotBlank() } ?: data.newToken().take(8)
    if (token in data.settingsData.practiceLinks) {
        return settingsPayload("ProvisionPracticeLinkPayload", "That link is already taken") { "practiceLink" { null } }
    }
    val owner = input.string("owner") ?: entityIn(organization.id)!!.id
    val link = PracticeLink(data.newId("pl"), organization.id, token, input.string("label").orEmpty(), owner)
    link.memberEntityIds += input.list("addMemberEntityIDs")
    link.tags += input.list("addTags")
    link.entityTags += input.list("addEntityTags")
    data.settingsData.practiceLinks[token] = link
    return settingsPayload("ProvisionPracticeLinkPayload") { "practiceLink" { practiceLink(link) } }
}

fun Caller.updatePracticeLinkSettings(input: Args): GqlObject {
    val organization = settingsMemberOf(input.require("organizationID"))
    val link = data.settingsData.practiceLinks[input.require("token")]?.takeIf { it.organizationId == organization.id }
        ?: return settingsPayload("UpdatePracticeLinkSettingsPayload", "The link was not found") { "practiceLink" { null } }
    (input.wrapped("setToken") as String?)?.let { newToken ->
        if (newToken != link.token && newToken in data.settingsData.practiceLinks) {
            return settingsPayload("UpdatePracticeLinkSettingsPayload", "That link is already taken") { "practiceLink" { null } }
        }
        data.settingsData.practiceLinks.remove(link.token)
        link.token = newToken
        data.settingsData.practiceLinks[newToken] = link
    }
    (input.wrapped("label") as String?)?.let { link.label = it }
    input.flag("autoAssignConversations")?.let { link.autoAssignConversations = it }
    input.string("setOwner")?.let { link.ownerEntityId = it }
    link.memberEntityIds -= input.list("removeMemberEntityIDs").toSet()
    link.memberEntityIds += input.list("addMemberEntityIDs")
    link.tags -= input.list("removeTags").toSet()
    link.tags += input.list("addTags")
    link.entityTags -= input.list("removeEntityTags").toSet()
    link.entityTags += input.list("addEntityTags")
    return settingsPayload("UpdatePracticeLinkSettingsPayload") { "practiceLink" { practiceLink(link) } }
}

// ---- Audio library ----

/** userMedia: the recordings of the caller's organization. */
fun Caller.userMediaRoot(): List<GqlObject> {
    val organization = defaultOrganization()
    return data.settingsData.userMedia.values.filter { it.organizationId == organization.id }.map(::userMedia)
}

fun Caller.userMedia(media: UserMediaItem) = gqlObject("UserMedia", "Node") {
    "id" { media.id }
    "name" { media.name }
    "description" { media.description }
    "durationInSeconds" { media.durationInSeconds }
    "url" { "$baseUrl/media/${media.mediaId ?: media.id}" }
    "usage" { emptyList<Any>() }
    "usageType" { media.usageType }
}

private fun Caller.ownUserMedia(id: String): UserMediaItem =
    data.settingsData.userMedia[id]?.takeIf { entityIn(it.organizationId) != null } ?: throw GqlError("Recording '$id' not found")

/** A new recording of the library, playing the audio uploaded to /media as mediaID. */
fun Caller.createUserMedia(input: Args): GqlObject {
    val mediaId = input.require("mediaID")
    if (mediaId !in data.media) return settingsPayload("CreateUserMediaPayload", "The audio was not uploaded") { "userMedia" { null } }
    val media = data.addUserMedia(defaultOrganization(), input.string("name").orEmpty(), input.require("usage"))
    media.description = input.string("description").orEmpty()
    media.mediaId = mediaId
    // The app reads this payload's errorMessage as String! (CreateUserMediaMutation): an empty text on success.
    return settingsPayload("CreateUserMediaPayload") { "errorMessage" { "" }; "userMedia" { userMedia(media) } }
}

/** Renames or describes a recording, or replaces its audio with another upload. */
fun Caller.updateUserMedia(input: Args): GqlObject {
    val media = ownUserMedia(input.require("userMediaID"))
    input.string("name")?.let { media.name = it }
    input.string("description")?.let { media.description = it }
    input.string("mediaID")?.let { media.mediaId = it }
    return settingsPayload("UpdateUserMediaPayload") { "userMedia" { userMedia(media) } }
}

fun Caller.deleteUserMedia(input: Args): GqlObject {
    val media = ownUserMedia(input.require("userMediaID"))
    data.settingsData.userMedia.remove(media.id)
    return settingsPayload("DeleteUserMediaPayload")
}

// ---- Clinic email ----

private fun subdomainFree(value: String, data: ServerData) =
    value.isNotEmpty() && value.all { it.isLetterOrDigit() || it == '-' } && value.lowercase() !in data.settingsData.subdomains

/** subdomain: whether {value}.clinicmail.example is free for a new clinic address. */
fun Caller.subdomain(args: Args): GqlObject {
    requireAccount()
    return gqlObject("Subdomain") { "available" { subdomainFree(args.require("value"), data) } }
}

/** provisionEmail: gives the organization the address {localPart}@{subdomain}.clinicmail.example. */
fun Caller.provisionEmail(input: Args): GqlObject {
    val practice = settingsMemberOf(input.require("organizationID"))
    val subdomain = input.require("subdomain").lowercase()
    val localPart = input.require("localPart").trim()
    if (data.settingsData.subdomains[subdomain] != practice.id && !subdomainFree(subdomain, data) || localPart.isEmpty()) {
        return settingsPayload("ProvisionEmailPayload", "That address is not available") { "organization" { null } }
    }
    data.settingsData.subdomains[subdomain] = practice.id
    data.addEndpoint(practice, ContactType.EMAIL, "$localPart@$subdomain.clinicmail.example", label = "Email")
    return settingsPayload("ProvisionEmailPayload") { "organization" { organization(practice) } }
}

// ---- Settings of a node (phone system, notifications) ----

fun Caller.modifySetting(input: Args): GqlObject {
    requireAccount()
    val nodeId = input.require("nodeID")
    val key = input.require("key")
    val subkey = input.string("subkey").orEmpty()
    val value = input.flag("booleanValue")
    if (ServerData.SETTINGS[key] == null || value == null) {
        return settingsPayload("ModifySettingPayload", "Setting '$key' cannot be set") { "setting" { null } }
    }
    data.setSetting(nodeId, key, subkey, value)
    return settingsPayload("ModifySettingPayload") { "setting" { setting(nodeId, key, subkey) } }
}

/** voicemail_option: a number's greeting, the default one or the custom one it has recorded. */
fun Caller.voicemailOptionSetting(nodeId: String, subkey: String): GqlObject = gqlObject("SelectSetting", "Setting") {
    val chosen = data.settingsData.voicemailOptions[nodeId to subkey] ?: "voicemail_option_default"
    "key" { "voicemail_option" }
    "subkey" { subkey }
    "title" { "Voicemail greeting" }
    "description" { "The greeting callers hear before they leave a voicemail" }
    "allowsMultipleSelection" { false }
    "options" {
        listOf("voicemail_option_default" to "Default greeting", "voicemail_option_custom" to "Custom greeting").map { (id, label) ->
            gqlObject("SelectableItem") { "id" { id }; "label" { label }; "allowFreeText" { false } }
        }
    }
    "value" {
        gqlObject("SelectableSettingValue", "SettingValue") {
            "key" { "voicemail_option" }
            "subkey" { subkey }
            "items" { listOf(gqlObject("SelectableItemValue") { "id" { chosen }; "text" { null } }) }
        }
    }
}

/** reportNotificationSettings: keeps what the signed-in device reports of its notification settings. */
fun Caller.reportNotificationSettings(input: Args): GqlObject {
    val organization = settingsMemberOf(input.require("organizationID"))
    data.settingsData.notificationReports[entityIn(organization.id)!!.id] = input.input("androidSettings").values
    return settingsPayload("ReportNotificationSettingsPayload")
}

// ---- Ring lists ----

fun Caller.ringList(list: RingList) = gqlObject("RalriRoList", "Node") {
    "id" { list.id }
    "name" { list.name }
    "enabled" { list.enabled }
    "allowTeammateEntries" { true }
    "usage" { listOfNotNull(list.numberId?.let(data.endpoints::get)).map { number -> gqlObject("RalriRoListUsage") { "name" { number.address }; "resourceID" { number.id } } } }
    "entries" { list.entries.map { ringEntry(it) } }
}

private fun Caller.ringEntry(entry: RingEntry) = when (entry.type) {
    "ENTITY" -> gqlObject("RalriRoEntryEntity", "RalriRoEntry") {
        "id" { entry.id }
        "enabled" { entry.enabled }
        "entity" { data.entities[entry.value]?.let { entity(it) } }
    }
    "SOFTPHONE" -> gqlObject("RalriRoEntrySoftphone", "RalriRoEntry") {
        "id" { entry.id }
        "enabled" { entry.enabled }
        "deviceID" { entry.value }
        "label" { entry.label }
        "name" { entry.label }
        "lastSeenTimestamp" { null }
        "softphoneType" { "MOBILE" }
    }
    else -> gqlObject("RalriRoEntryPhoneNumber", "RalriRoEntry") {
        "id" { entry.id }
        "enabled" { entry.enabled }
        "number" { entry.value }
        "displayValue" { entry.value }
        "label" { entry.label }
    }
}

private fun Caller.ownRingList(id: String): RingList =
    data.settingsData.ringLists[id]?.takeIf { entityIn(it.organizationId) != null } ?: throw GqlError("Ring list '$id' not found")

fun Caller.ralriRoList(args: Args): GqlObject = ringList(ownRingList(args.require("id")))

/** Whether the number (its last ten digits) is the own phone number of someone with an account. */
fun Caller.phoneNumberInUseByAccount(args: Args): Boolean {
    requireAccount()
    val digits = args.require("phoneNumber").filter(Char::isDigit).takeLast(10)
    return data.endpoints.values.any { endpoint ->
        endpoint.type == ContactType.PHONE && !endpoint.isInternal && endpoint.address.filter(Char::isDigit).takeLast(10) == digits &&
            data.entities[endpoint.ownerEntityId]?.accountId != null
    }
}

/** Adds, updates (enabled, label) and removes entries, renames the list or turns it on or off. */
fun Caller.modifyRalriRoList(input: Args): GqlObject {
    val list = ownRingList(input.require("id"))
    input.flag("enabled")?.let { list.enabled = it }
    (input.wrapped("name") as String?)?.let { list.name = it }
    val remove = input.list("entriesToRemove").toSet()
    list.entries.removeAll { it.id in remove }
    for (update in input.inputs("entriesToUpdate")) {
        val entry = list.entries.firstOrNull { it.id == update.string("id") } ?: continue
        entry.enabled = update.boolean("enabled") ?: entry.enabled
        update.string("label")?.let { entry.label = it }
    }
    for (add in input.inputs("entriesToAdd")) {
        val value = add.require("value")
        if (list.entries.any { it.type == add.require("type") && it.value == value }) {
            return settingsPayload("ModifyRalriRoListPayload", "$value is already on the list") { "ralriRoList" { ringList(list) } }
        }
        list.entries += RingEntry(data.newId("rle"), add.require("type"), value, add.string("label").orEmpty(), add.boolean("enabled") ?: true)
    }
    return settingsPayload("ModifyRalriRoListPayload") { "ralriRoList" { ringList(list) } }
}

// ---- Numbers ----

/** Claims the next free number in the area code (a fax number when input.fax) for the organization. */
fun Caller.provisionPhoneNumber(input: Args): GqlObject {
    val practice = settingsMemberOf(input.require("organizationID"))
    val areaCode = input.require("areaCode")
    if (areaCode.length != 3 || !areaCode.all(Char::isDigit)) {
        return settingsPayload("ProvisionPhoneNumberPayload", "Enter a 3-digit area code") { "phoneNumber" { null }; "organization" { null } }
    }
    val taken = data.endpoints.values.map { it.address }.toSet()
    val number = (0..9999).map { "+1${areaCode}555%04d".format(it) }.first { it !in taken }
    val type = if (input.boolean("fax") == true) ContactType.FAX else ContactType.PHONE
    data.addEndpoint(practice, type, number, label = if (type == ContactType.FAX) "Fax" else "Phone")
    return settingsPayload("ProvisionPhoneNumberPayload") {
        "phoneNumber" { number }
        "organization" { organization(practice) }
    }
}

/** contact: one of the organization's own numbers (ContactInfo), by id. */
fun Caller.contactRoot(args: Args): GqlObject {
    val endpoint = data.endpoints[args.require("id")]
        ?.takeIf { it.organizationId == settingsMemberOf(args.require("organizationID")).id && it.isInternal }
        ?: throw GqlError("Contact '${args.string("id")}' not found")
    return contactInfo(endpoint)
}

/** Changes one of the organization's numbers (by its value): label, owner, members, tags, calls and transcription. */
fun Caller.updateProvisionedNumberSettings(input: Args): GqlObject {
    val organization = settingsMemberOf(input.require("organizationID"))
    val number = input.require("provisionedNumber")
    val endpoint = data.endpoints.values.firstOrNull { it.organizationId == organization.id && it.isInternal && it.address == number }
        ?: return settingsPayload("UpdateProvisionedNumberSettingsPayload", "Number $number not found") { "contactInfo" { null } }
    val settings = data.settingsData.numberSettings.getOrPut(endpoint.id) { NumberSettings() }
    if (input.values.containsKey("label")) endpoint.label = input.wrapped("label") as String? ?: ""
    input.string("setOwner")?.let { endpoint.ownerEntityId = it }
    endpoint.memberEntityIds += input.list("addMemberEntityIDs").filter { it !in endpoint.memberEntityIds }
    endpoint.memberEntityIds -= input.list("removeMemberEntityIDs").toSet()
    settings.tags += input.list("addTags").filter { it !in settings.tags }
    settings.tags -= input.list("removeTags").toSet()
    settings.entityTags += input.list("addEntityTags").filter { it !in settings.entityTags }
    settings.entityTags -= input.list("removeEntityTags").toSet()
    input.flag("autoAssignConversations")?.let { settings.autoAssignConversations = it }
    input.flag("silenceUnknownCallers")?.let { settings.silenceUnknownCallers = it }
    input.flag("sendAllCallsToVoicemail")?.let { data.setSetting(endpoint.id, "send_calls_to_voicemail", endpoint.address, it) }
    if (input.values.containsKey("phoneTreeID") || input.values.containsKey("groupKey")) {
        // A call flow by its id, or a system dialplan by its group key; neither (an empty key) turns the call flow off.
        val groupKey = input.string("groupKey").orEmpty()
        settings.phoneTreeId = input.string("phoneTreeID")
            ?: data.settingsData.phoneTrees.values.firstOrNull { groupKey.isNotEmpty() && it.organizationId == organization.id && it.groupKey == groupKey }?.id
    }
    if (input.values.containsKey("voicemailUserMediaID")) {
        // A recording's id chooses the custom greeting; an IDInput without a value, the default one.
        settings.voicemailMediaId = input.wrapped("voicemailUserMediaID") as String?
        data.settingsData.voicemailOptions[organization.id to endpoint.address] =
            if (settings.voicemailMediaId == null) "voicemail_option_default" else "voicemail_option_custom"
    }
    for (kind in listOf("voicemail", "callRecording")) {
        (input.wrapped("${kind}TranscriptionMode") as String?)?.let { settings.transcriptionModes[kind] = it }
        if (input.values.containsKey("${kind}SummarizationCustomInstructions")) {
            settings.customInstructions[kind] = input.wrapped("${kind}SummarizationCustomInstructions") as String?
        }
        input.flag("${kind}SummarizationCustomInstructionsEnabled")?.let { settings.customInstructionsEnabled[kind] = it }
    }
    return settingsPayload("UpdateProvisionedNumberSettingsPayload") { "contactInfo" { contactInfo(endpoint) } }
}

// ---- Auto-replies ----

fun Caller.autoReply(reply: AutoReply) = gqlObject("NormeMexGroup", "Node") {
    "id" { reply.id }
    "title" { reply.title }
    "enabled" { reply.enabled }
    "allowEdit" { entityIn(reply.organizationId)?.isAdmin == true }
    "actorEntityID" { reply.actorEntityId }
    "actor" { data.entities[reply.actorEntityId]?.let { entity(it) } }
    "schedule" { replySchedule(reply) }
    "messages" {
        listOf(gqlObject("NormeMexMessage") {
            "summary" { reply.text }
            "summaryMarkup" { reply.text }
            "textMarkup" { reply.text }
            "attachments" { emptyList<Any>() }
        })
    }
    "triggers" {
        listOf(
            if (reply.newPatient) gqlObject("NewPatientNormeMexTrigger", "NormeMexTrigger") {
                "inviteCodeID" { reply.id }
                "endpoint" { null }
            } else gqlObject("AwayMessageNormeMexTrigger", "NormeMexTrigger") {
                "endpoint" { null }
                "filter" { null }
                "destination" { null }
                "inboundChannel" { reply.inboundChannel }
                "tags" { reply.tags }
            },
        )
    }
}

/** The schedule that runs [reply] (null: none), enabled while it runs the reply. */
private fun Caller.replySchedule(reply: AutoReply): GqlObject? = data.settingsData.schedules.values.firstNotNullOfOrNull { schedule ->
    schedule.associations.firstOrNull { it.resourceId == reply.id }?.let { association ->
        gqlObject("Schedule", "Node") { "id" { schedule.id }; "name" { schedule.name }; "enabled" { association.enabled } }
    }
}

private fun Caller.ownAutoReply(id: String): AutoReply =
    data.settingsData.autoReplies[id]?.takeIf { entityIn(it.organizationId) != null } ?: throw GqlError("Auto-reply '$id' not found")

fun Caller.normeMexGroup(args: Args): GqlObject = autoReply(ownAutoReply(args.require("id")))

/** createNormeMexGroup: a new auto-reply of the caller's practice (an auto-welcome message where its trigger is a new patient's). */
fun Caller.createNormeMexGroup(input: Args): GqlObject {
    val organization = settingsMemberOf(input.require("organizationID"))
    val title = input.require("title").trim()
    val text = input.inputs("messages").firstOrNull()?.require("text")?.trim().orEmpty()
    val failure = when {
        title.isEmpty() -> "An auto-reply needs a name"
        text.isEmpty() -> "An auto-reply needs a message"
        else -> null
    }
    val actor = data.entities[input.require("actorEntityID")]?.takeIf { it.organizationId == organization.id } ?: entityIn(organization.id)!!
    val triggers = input.inputs("triggers")
    val reply = if (failure != null) null else data.addAutoReply(organization, actor, title, text).apply {
        enabled = input.boolean("enabled") ?: true
        newPatient = triggers.any { it["newPatient"] != null }
        triggers.firstNotNullOfOrNull { trigger -> trigger["awayMessageTrigger"]?.let { trigger.input("awayMessageTrigger").string("inboundChannel") } }
            ?.let { inboundChannel = it }
    }
    return settingsPayload("CreateNormeMexGroupPayload", failure) { "normeMexGroup" { reply?.let(::autoReply) } }
}

fun Caller.modifyNormeMexGroup(input: Args): GqlObject {
    val reply = ownAutoReply(input.require("id"))
    reply.enabled = input.boolean("enabled") ?: reply.enabled
    input.string("title")?.let { reply.title = it }
    input.string("actorEntityID")?.let { reply.actorEntityId = it }
    input.inputs("messageItems").firstOrNull()?.let { reply.text = it.require("text") }
    return settingsPayload("ModifyNormeMexGroupPayload") { "normeMexGroup" { autoReply(reply) } }
}

/** updateNormeMexGroupSchedule: turns the schedule that runs the caller's auto-reply on or off. */
fun Caller.updateNormeMexGroupSchedule(input: Args): GqlObject {
    val reply = ownAutoReply(input.require("normeMexGroupID"))
    val association = data.settingsData.schedules.values.flatMap { it.associations }.firstOrNull { it.resourceId == reply.id }
    input.boolean("enabled")?.let { association?.enabled = it }
    return settingsPayload("UpdateNormeMexGroupSchedulePayload", if (association == null) "The auto-reply has no schedule" else null) {
        "schedule" { replySchedule(reply) }
    }
}

// ---- Self-service schedules ----

fun Caller.selfServiceSchedule(schedule: SelfServiceSchedule) = gqlObject("SelfServiceSchedule", "Node") {
    "scheduleType" { "ORGANIZATION" }
    "id" { schedule.id }
    "name" { schedule.name }
    "allowEdit" { entityIn(schedule.organizationId)?.isAdmin == true }
    "members" { emptyList<Any>() }
    "businessHours" {
        listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY").map { day ->
            gqlObject("BusinessHours") { "dayOfWeek" { day }; "startHour" { 9 }; "startMinute" { 0 }; "endHour" { 17 }; "endMinute" { 0 } }
        }
    }
    "holidays" { emptyList<Any>() }
    "oneTimeExceptions" { emptyList<Any>() }
    "recurringExceptions" { emptyList<Any>() }
    "periodLabels" {
        schedule.periods.entries.mapIndexed { index, (id, period) ->
            gqlObject("SelfServiceSchedulePeriodLabel") { "id" { id }; "name" { period.first }; "isDefault" { index == 0 }; "type" { period.second } }
        }
    }
    "resourceAssociations" { schedule.associations.map { scheduleAssociation(schedule, it) } }
}

/** What the schedule has the auto-reply do in one period (a number's: the call flow that answers). */
private fun scheduledAction(association: ScheduleAssociation, periodId: String) =
    if (association.resourceAttribute == "PHONE_TREE") gqlObject("ScheduledActionItemPhoneTree", "ScheduledActionItem") {
        "phoneNumberContactID" { association.resourceId }
        "phoneTreeID" { association.phoneTreeInPeriod[periodId] }
    } else gqlObject("ScheduledActionItemTriggeredMessageGroup", "ScheduledActionItem") {
        "enabled" { association.enabledInPeriod[periodId] == true }
        "triggeredMessageGroupID" { association.resourceId }
    }

/** What the schedule has the auto-reply do in one period. */
private fun periodAction(association: ScheduleAssociation, periodId: String, period: Pair<String, String>) = gqlObject("PeriodLabelAction") {
    "action" { scheduledAction(association, periodId) }
    "periodLabelID" { periodId }
    "periodLabelName" { period.first }
    "periodLabelType" { period.second }
    "scheduledActionID" { "${association.id}-$periodId" }
}

fun Caller.scheduleAssociation(schedule: SelfServiceSchedule, association: ScheduleAssociation) = gqlObject("ScheduleResourceAssociation", "Node") {
    "id" { association.id }
    "name" { schedule.name }
    "enabled" { true }
    "allowEdit" { entityIn(schedule.organizationId)?.isAdmin == true }
    "resourceID" { association.resourceId }
    "scheduleID" { schedule.id }
    "scheduleName" { schedule.name }
    "resource" {
        if (association.resourceAttribute == "PHONE_TREE") data.endpoints[association.resourceId]?.let { contactInfo(it) }
        else data.settingsData.autoReplies[association.resourceId]?.let { autoReply(it) }
    }
    "resourceAttribute" { association.resourceAttribute }
    "periodActions" { schedule.periods.map { (id, period) -> periodAction(association, id, period) } }
    "activePeriodAction" {
        gqlObject("ActivePeriodAction") {
            // The period in force ends at activeUntil (where a test sets one); the period after it (they run in turn) starts there.
            "actionEndTime" {
                schedule.activeUntil?.let { until ->
                    gqlObject("ActivePeriodActionEndTime") {
                        "endDate" { gqlObject("Date") { "year" { until.year }; "month" { until.monthValue }; "day" { until.dayOfMonth } } }
                        "dayOfWeek" { until.dayOfWeek.name }
                        "endHour" { until.hour }
                        "endMinute" { until.minute }
                    }
                }
            }
            "nextTransitionAction" {
                val ids = schedule.periods.keys.toList()
                schedule.activeUntil?.takeIf { schedule.activePeriodId in ids }?.let { start ->
                    gqlObject("ScheduleResourceAssociationNextTransitionAction") {
                        "startDate" { gqlObject("Date") { "year" { start.year }; "month" { start.monthValue }; "day" { start.dayOfMonth } } }
                        "startDayOfWeek" { start.dayOfWeek.name }
                        "startHour" { start.hour }
                        "startMinute" { start.minute }
                        "transitionAction" { scheduledAction(association, ids[(ids.indexOf(schedule.activePeriodId) + 1) % ids.size]) }
                    }
                }
            }
            "actionOverride" {
                association.overrideEnabled?.let { enabled -> gqlObject("ActivePeriodActionOverrideNormemex", "ActivePeriodActionOverride") { "enabled" { enabled } } }
                    ?: association.overridePhoneTreeId?.let { tree -> gqlObject("ActivePeriodActionOverridePhoneTree", "ActivePeriodActionOverride") { "phoneTreeID" { tree } } }
            }
            "activeAction" { schedule.periods[schedule.activePeriodId]?.let { periodAction(association, schedule.activePeriodId, it) } }
            "updating" { false }
        }
    }
}

/**
 * Turns the auto-reply of a schedule on or off (a number's: has another call flow answer) for the period in force, whatever the
 * schedule says; a number's override to the call flow of the period in force ends the override (the app's Cancel override).
 */
fun Caller.overrideScheduleResourceAssociationActiveAction(input: Args): GqlObject {
    val (schedule, association) = ownAssociation(input.require("resourceAssociationID"))
        ?: return settingsPayload("OverrideScheduleResourceAssociationActiveActionPayload", "The schedule was not found")
    (input.input("overrideActionItem")["phoneTree"] as Map<*, *>?)?.let { tree ->
        association.overridePhoneTreeId = (tree["phoneTreeID"] as String).takeIf { it != association.phoneTreeInPeriod[schedule.activePeriodId] }
        return settingsPayload("OverrideScheduleResourceAssociationActiveActionPayload")
    }
    val reply = input.input("overrideActionItem")["triggeredMessageGroup"] as Map<*, *>?
        ?: return settingsPayload("OverrideScheduleResourceAssociationActiveActionPayload", "Only an auto-reply's schedule can be overridden")
    association.overrideEnabled = reply["enabled"] as Boolean
    return settingsPayload("OverrideScheduleResourceAssociationActiveActionPayload")
}

private fun Caller.ownAssociation(id: String): Pair<SelfServiceSchedule, ScheduleAssociation>? =
    data.settingsData.schedules.values.filter { entityIn(it.organizationId) != null }
        .firstNotNullOfOrNull { schedule -> schedule.associations.firstOrNull { it.id == id }?.let { schedule to it } }

/** What each period has the resource do: the call flow that answers the number, or whether the auto-reply runs. */
private fun ScheduleAssociation.setPeriodActions(actions: List<Args>) {
    for (periodAction in actions) {
        val periodId = periodAction.string("periodLabelID") ?: periodAction.string("scheduledActionID")?.removePrefix("$id-") ?: continue
        val action = periodAction.input("action")
        (action["phoneTree"] as Map<*, *>?)?.let { phoneTreeInPeriod[periodId] = it["phoneTreeID"] as String }
        (action["triggeredMessageGroup"] as Map<*, *>?)?.let { enabledInPeriod[periodId] = it["enabled"] as Boolean }
    }
}

/** Runs a number's call flows (or an auto-reply) on one of the organization's schedules. */
fun Caller.applySelfServiceScheduleToResource(input: Args): GqlObject {
    val schedule = data.settingsData.schedules[input.require("scheduleID")]?.takeIf { entityIn(it.organizationId) != null }
        ?: return settingsPayload("ApplySelfServiceScheduleToResourcePayload", "The schedule was not found")
    val resource = input.input("resource")
    val association = ScheduleAssociation(data.newId("sra"), resource.require("id"), resource.require("attribute"))
    association.setPeriodActions(input.inputs("periodLabelActions"))
    schedule.associations += association
    return settingsPayload("ApplySelfServiceScheduleToResourcePayload")
}

fun Caller.updateSelfServiceScheduledActions(input: Args): GqlObject {
    val (_, association) = ownAssociation(input.require("scheduleResourceAssociationID"))
        ?: return settingsPayload("UpdateSelfServiceScheduledActionsPayload", "The schedule was not found")
    association.setPeriodActions(input.inputs("periodLabelActions"))
    return settingsPayload("UpdateSelfServiceScheduledActionsPayload")
}

fun Caller.unapplySelfServiceScheduleToResource(input: Args): GqlObject {
    val (schedule, association) = ownAssociation(input.require("scheduleResourceAssociationID"))
        ?: return settingsPayload("UnapplySelfServiceScheduleToResourcePayload", "The schedule was not found")
    schedule.associations -= association
    return settingsPayload("UnapplySelfServiceScheduleToResourcePayload")
}

fun Caller.deleteNormeMexGroup(input: Args): GqlObject {
    val reply = ownAutoReply(input.require("id"))
    data.settingsData.autoReplies.remove(reply.id)
    return settingsPayload("DeleteNormeMexGroupPayload")
}

fun phoneTree(tree: PhoneTreeItem) = gqlObject("PhoneTree", "Node") {
    "id" { tree.id }
    "groupKey" { tree.groupKey }
    "name" { tree.name }
    "created" { tree.created }
}

// ---- Personal preferences and call settings ----

fun Caller.updateProviderPreferences(input: Args): GqlObject {
    val practice = settingsMemberOf(input.require("organizationID"))
    val entity = input.string("entityID")?.let { data.entities[it] }?.takeIf { it.organizationId == practice.id }
        ?: entityIn(practice.id)!!
    val preferences = data.settingsData.preferences(entity)
    (input.wrapped("darkModePreferenceMobileTablet") as String?)?.let { preferences.darkMode = it }
    input.flag("defaultComposeBarToInternalNote")?.let { preferences.defaultComposeBarToInternalNote = it }
    (input.wrapped("originatingPhoneNumber") as String?)?.let { preferences.originatingPhoneNumber = it }
    fun members(name: String) = (input[name] as Map<*, *>?)?.get("list") as List<String>?
    members("defaultMembersForNotes")?.let { preferences.defaultMembersForNotes.apply { clear(); addAll(it) } }
    members("defaultMembersForContacts")?.let { preferences.defaultMembersForContacts.apply { clear(); addAll(it) } }
    val callPreferences = input["callPreferences"]?.let { Args(it as Map<String, Any?>) }
    callPreferences?.let { calls ->
        calls.flag("allowIncomingCalls")?.let { preferences.allowIncomingCalls = it }
        calls.flag("callAvailabilityMobile")?.let { preferences.callAvailabilityMobile = it }
        calls.flag("callAvailabilityTablet")?.let { preferences.callAvailabilityTablet = it }
        calls.flag("callAvailabilityDeskPhones")?.let { preferences.callAvailabilityDeskPhones = it }
        calls.flag("callScreeningMobile")?.let { preferences.callScreeningMobile = it }
        calls.flag("callScreeningTablet")?.let { preferences.callScreeningTablet = it }
        (calls.wrapped("callRouteMobile") as String?)?.let { preferences.callRouteMobile = it }
        (calls.wrapped("softphoneCallerIDMobile") as String?)?.let { preferences.callerIdMobile = it }
        (calls.wrapped("softphoneCallerIDTablet") as String?)?.let { preferences.callerIdTablet = it }
        ((calls["numberToRingMobile"] as Map<*, *>?)?.get("phoneNumber") as String?)?.let { preferences.mobilePhoneNumber = it }
        ((calls["deskPhoneToRing"] as Map<*, *>?)?.get("value") as String?)?.let { preferences.deskPhoneToRing = it }
    }
    // The payload's errorMessage is a non-null String: empty when the update succeeds.
    return settingsPayload("UpdateProviderPreferencesPayload") { "organization" { organization(practice) }; "errorMessage" { "" } }
}

/** Keeps the numbers to port in the practice's request (the one named, or its draft of their type); the answer links its web form. */
fun Caller.portInContacts(input: Args): GqlObject {
    val account = requireAccount()
    val contacts = input.inputs("contacts")
    val type = contacts.firstOrNull()?.require("type") ?: return settingsPayload("PortInContactsPayload", "No numbers to port") { "portInContactsFormURL" { null } }
    val organization = data.organizationsOf(account).firstOrNull { it.isProvider } ?: throw GqlError("No practice")
    val draft = input.string("portInRequestID")?.let(data.settingsData.portDrafts::get)?.takeIf { it.organizationId == organization.id }
        ?: data.settingsData.portDrafts.values.firstOrNull { it.organizationId == organization.id && it.type == type }
        ?: data.addPortDraft(organization, type)
    draft.numbers.clear()
    contacts.forEach { draft.numbers[it.require("value")] = it.string("label").orEmpty() }
    return settingsPayload("PortInContactsPayload") { "portInContactsFormURL" { "$baseUrl/port/${draft.id}" } }
}

fun Caller.deletePortInContactsRequest(input: Args): GqlObject {
    val draft = data.settingsData.portDrafts[input.require("portInRequestID")]?.takeIf { entityIn(it.organizationId) != null }
        ?: return settingsPayload("DeletePortInContactsRequestPayload", "The request was not found")
    data.settingsData.portDrafts.remove(draft.id)
    return settingsPayload("DeletePortInContactsRequestPayload")
}
