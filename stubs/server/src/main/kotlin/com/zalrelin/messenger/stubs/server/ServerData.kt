// Stand-in server: the data it keeps in memory (accounts, organizations, entities, endpoints such
// as phone and fax numbers, threads, messages, saved thread queries, settings, invites, sign-in
// sessions, verification codes and media) and the changes that seeding and mutations make to it.
package com.zalrelin.messenger.stubs.server

import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong

enum class AccountType { PROVIDER, PATIENT }

/** What an entity stands for in an organization; a PHONE is one of the practice's VoIP desk phones. */
enum class EntityKind { TEAMMATE, PATIENT, CONTACT, GROUP, PHONE }

/** The kind of an address; the contact types the app knows. */
enum class ContactType(val channel: String) { PHONE("SMS"), FAX("FAX"), EMAIL("EMAIL"), APP("APP") }

/** A thread's kind, with the indicator the inbox shows for it. */
enum class ThreadType(val typeIndicator: String, val isTeam: Boolean, val isSecure: Boolean) {
    TEAM("GROUP", true, true),
    SECURE("LOCK", false, true),
    SMS("SMS", false, false),
    EMAIL("MAIL", false, false),
    FAX("FAX", false, false),
    NOTES("NOTES", false, true),
}

class Account(
    val id: String,
    var email: String,
    var password: String,
    val type: AccountType,
    val clientEncryptionKey: String,
) {
    /** organization id to the account's own entity there. */
    val entityByOrganization = LinkedHashMap<String, String>()

    /** Where sign-in codes go when two-factor sign-in is on (a phone number or the email). */
    var twoFactorDestination: String? = null
    var allowReferrals = false
}

class Organization(val id: String, var name: String, val isProvider: Boolean) {
    /** Permission flags the app reads (allowX ...); seeded with what a new practice has. */
    val flags = LinkedHashMap(DEFAULT_FLAGS)
    var allowAppRatingPrompt = false

    /** A practice's conversation with the support team, which its teammates open from Contact support. */
    var supportThreadId: String? = null
    val alertBanners = mutableListOf<AlertBanner>()
    val announcements = mutableListOf<Announcement>()

    companion object {
        val DEFAULT_FLAGS = mapOf(
            "allowSearch" to true,
            "allowTeamConversations" to true,
            "allowCreateThread" to true,
            "allowCreateSecureThread" to true,
            "allowCreatePhoneThread" to true,
            "allowCreateEmailThread" to true,
            "allowCreateFaxThread" to true,
            "allowThreadAssignment" to true,
            "allowComposeBar" to true,
            "allowModifyNoteMembership" to true,
            "allowDialpad" to true,
            "allowInviteTeammates" to true,
            "allowInvitePatient" to true,
            "allowPresence" to false,
            "allowCallAvailability" to true,
            "allowDelete" to false,
            "allowShowMessageDeletionAndRestoration" to true,
            "allowProvisionPracticeLinks" to true,
            "allowViewGroups" to true,
            "allowPromoteTeammates" to true,
            "allowRemoveTeammates" to true,
            "allowDemoteTeammates" to true,
            "allowModifyManagedCustomFields" to true,
            "allowModifyShowTagsInConversationLists" to true,
            "allowModifyCallRouteMobile" to false,
        )
    }
}

class AlertBanner(val message: String, val style: String = "NORMAL", val buttonText: String? = null, val buttonURL: String? = null)

class Entity(
    val id: String,
    val organizationId: String,
    var kind: EntityKind,
    var firstName: String,
    var lastName: String,
) {
    var groupName: String? = null
    var middleInitial: String? = null
    var shortTitle: String? = null
    var longTitle: String? = null
    var note: String? = null
    var gender = "UNKNOWN"
    var genderDetail: String? = null
    var pronouns: String? = null
    var dob: Triple<Int, Int, Int>? = null
    var isAdmin = false
    var accountId: String? = null
    var saved = true
    var avatarMediaId: String? = null
    val tags = mutableListOf<String>()
    val memberIds = mutableListOf<String>()

    val displayName: String
        get() = groupName ?: listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    val initials: String
        get() = displayName.split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
}

/** An address: an organization's own phone, fax or email number, or one of a contact's. */
class Endpoint(
    val id: String,
    val organizationId: String,
    val type: ContactType,
    val address: String,
    var label: String,
    val isInternal: Boolean,
    var ownerEntityId: String?,
) {
    val memberEntityIds = mutableListOf<String>()
}

class Thread(
    val id: String,
    val organizationId: String,
    var type: ThreadType,
    var subject: String?,
    val createdAt: Long,
) {
    /** The patient or contact the thread is with; null for team threads. */
    var primaryEntityId: String? = null
    val memberEntityIds = mutableListOf<String>()
    var externalEndpointId: String? = null
    var internalEndpointId: String? = null
    var assignedToEntityId: String? = null
    val tags = mutableListOf<String>()
    var archived = false
    var starred = false
    var readOnly = false

    /** The teammate who started the thread in the app (createThread, createTeamThread); null for threads seeded or started by the server. */
    var creatorEntityId: String? = null

    /** entity id to the timestamp (seconds) up to which that entity has read the thread. */
    val readUpTo = HashMap<String, Long>()
}

class Message(
    val id: String,
    val threadId: String,
    val authorEntityId: String,
    val text: String,
    val timestamp: Long,
    val internal: Boolean,
) {
    /** The uuid the app gave the message as it posted it (its placeholder's key), answered back with it. */
    var uuid: String? = null
    val mediaIds = mutableListOf<String>()

    /** Ids of the visits (PatientVisit) it sent the thread's patient. */
    val visitIds = mutableListOf<String>()

    /** Ids of the profiles (EntityProfileRecord) attached as profile cards. */
    val profileIds = mutableListOf<String>()
    /** An event the server posts (a visit submitted, ...): its text and the app link it opens. */
    var activityEvent: Pair<String, String>? = null
}

class SavedThreadQuery(
    val id: String,
    val organizationId: String,
    val entityId: String,
    var title: String,
    var query: String,
    var ordinal: Int,
) {
    var notificationsEnabled = true
    var allowEdit = true
}

class Invite(
    val token: String,
    val organizationId: String,
    val type: String,
    val email: String?,
    val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    /** The contact invited, whom the account signing up from the invite becomes (none for an organization's own link). */
    val entityId: String? = null,
)

/** A code sent to a phone or email for sign-up or two-factor sign-in, named by its token. */
class Verification(val token: String, val destination: String, val code: String, val intent: String?) {
    var verified = false
    var accountId: String? = null
}

/** A text the server "sent" (verification codes, password resets); tests read codes from here. */
class OutboundMessage(val destination: String, val text: String, val code: String?)

/** An upload (POST /media); [title] is the file name a message sent it with (postMessage). */
class Media(val id: String, val contentType: String, val bytes: ByteArray, var title: String? = null)

/** One boolean setting the app reads: its definition and default. */
class SettingDefinition(val title: String, val description: String, val default: Boolean)

/**
 * Everything the stand-in server knows. Tests seed it through the add* functions; the resolvers
 * read it and the mutations change it. Callers hold the instance's lock while they use it (the
 * server runs each request under it).
 */
class ServerData {
    private val ids = AtomicLong()
    private val random = SecureRandom()

    val accounts = mutableListOf<Account>()
    val organizations = LinkedHashMap<String, Organization>()
    val entities = LinkedHashMap<String, Entity>()
    val endpoints = LinkedHashMap<String, Endpoint>()
    val threads = LinkedHashMap<String, Thread>()
    val messages = mutableListOf<Message>()
    val savedThreadQueries = LinkedHashMap<String, SavedThreadQuery>()
    val pages = LinkedHashMap<String, Page>()
    val invites = LinkedHashMap<String, Invite>()
    val media = LinkedHashMap<String, Media>()
    val outbox = mutableListOf<OutboundMessage>()
    val contacts = ContactsData()
    val settingsData = SettingsData()
    val calls = CallsData()
    val team = TeamData()
    val patients = PatientData()

    /** Sign-in tokens to account ids. */
    val sessions = LinkedHashMap<String, String>()
    val verifications = LinkedHashMap<String, Verification>()

    /** accountInviteClientID (what the app names one sign-up) to the invite it associated. */
    val invitesByClient = LinkedHashMap<String, Invite>()
    val attributions = mutableListOf<Attribution>()
    val leads = mutableListOf<Lead>()
    val feedback = mutableListOf<Feedback>()

    /** Boolean settings set so far, keyed by node id, key and subkey. */
    val settings = LinkedHashMap<Triple<String, String, String>, Boolean>()

    /** Seconds; tests may move it to order messages. */
    var clock: () -> Long = { System.currentTimeMillis() / 1000 }

    /** The support team's practice, whose profile patients open by its token (the app's care concierge) and connect with. */
    val supportPractice: Organization = addOrganization("Care Concierge").also { addPracticeProfile(it, token = SUPPORT_PROFILE_TOKEN) }

    fun newId(prefix: String): String = "${prefix}_${ids.incrementAndGet()}"

    fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    /** The key the app opens its encrypted database with: 64 random bytes, in Base64. */
    fun newEncryptionKey(): String = java.util.Base64.getEncoder().encodeToString(ByteArray(64).also(random::nextBytes))

    private fun newCode(): String = (100000 + random.nextInt(900000)).toString()

    // ---- Seeding ----

    /** A practice starts with its support thread. */
    fun addOrganization(name: String, isProvider: Boolean = true): Organization =
        Organization(newId("org"), name, isProvider).also {
            organizations[it.id] = it
            if (isProvider) it.supportThreadId = addThread(it, ThreadType.SECURE, "Support").id
        }

    /**
     * A provider account is a teammate entity in [organization]; a patient account is a patient
     * entity there (or in no organization yet).
     */
    fun addAccount(
        email: String,
        password: String,
        firstName: String = "",
        lastName: String = "",
        organization: Organization? = null,
        type: AccountType = AccountType.PROVIDER,
        isAdmin: Boolean = false,
    ): Account {
        val account = Account(newId("acc"), email, password, type, newEncryptionKey())
        accounts += account
        if (organization != null) {
            val kind = if (type == AccountType.PROVIDER) EntityKind.TEAMMATE else EntityKind.PATIENT
            val entity = addEntity(organization, firstName, lastName, kind)
            entity.isAdmin = isAdmin
            join(account, entity)
        }
        return account
    }

    fun join(account: Account, entity: Entity) {
        entity.accountId = account.id
        account.entityByOrganization[entity.organizationId] = entity.id
    }

    fun addEntity(organization: Organization, firstName: String, lastName: String, kind: EntityKind = EntityKind.PATIENT): Entity =
        Entity(newId("ent"), organization.id, kind, firstName, lastName).also { entities[it.id] = it }

    fun addGroup(organization: Organization, name: String, members: List<Entity>): Entity =
        addEntity(organization, "", "", EntityKind.GROUP).also {
            it.groupName = name
            it.memberIds += members.map(Entity::id)
        }

    /** An organization's own number (isInternal) or a contact's address, owned by [owner]. */
    fun addEndpoint(organization: Organization, type: ContactType, address: String, owner: Entity? = null, label: String = ""): Endpoint {
        val internal = owner == null || owner.kind == EntityKind.TEAMMATE || owner.kind == EntityKind.GROUP
        return Endpoint(newId("ep"), organization.id, type, address, label, internal, owner?.id).also {
            endpoints[it.id] = it
            // A practice's own phone number rings its own ring list ("numbers to ring").
            if (owner == null && type == ContactType.PHONE) addRingList(organization, address, it)
        }
    }

    fun addThread(
        organization: Organization,
        type: ThreadType,
        subject: String? = null,
        primaryEntity: Entity? = null,
        members: List<Entity> = emptyList(),
    ): Thread = Thread(newId("t"), organization.id, type, subject, clock()).also {
        it.primaryEntityId = primaryEntity?.id
        it.memberEntityIds += members.map(Entity::id)
        if (primaryEntity != null) {
            it.externalEndpointId = endpoints.values.firstOrNull { e -> e.ownerEntityId == primaryEntity.id }?.id
        }
        threads[it.id] = it
    }

    fun addMessage(thread: Thread, author: Entity, text: String, internal: Boolean = false, timestamp: Long = clock()): Message {
        val message = Message(newId("msg"), thread.id, author.id, text, timestamp, internal)
        messages += message
        thread.readUpTo[author.id] = maxOf(thread.readUpTo[author.id] ?: 0, timestamp)
        return message
    }

    fun addSavedThreadQuery(owner: Entity, title: String, query: String, ordinal: Int? = null): SavedThreadQuery {
        val next = ordinal ?: (savedThreadQueries.values.filter { it.entityId == owner.id }.maxOfOrNull { it.ordinal + 1 } ?: 0)
        return SavedThreadQuery(newId("stq"), owner.organizationId, owner.id, title, query, next)
            .also { savedThreadQueries[it.id] = it }
    }

    /** The lists a new teammate's inbox starts with. */
    fun addDefaultSavedThreadQueries(owner: Entity) {
        addSavedThreadQuery(owner, "All Conversations", "")
        addSavedThreadQuery(owner, "Team", "type:team")
        addSavedThreadQuery(owner, "Archived", "is:archived")
    }

    fun addInvite(
        organization: Organization,
        type: String,
        email: String? = null,
        phoneNumber: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        entityId: String? = null,
    ): Invite = Invite(newToken(), organization.id, type, email, phoneNumber, firstName, lastName, entityId)
        .also { invites[it.token] = it }

    fun addMedia(bytes: ByteArray, contentType: String): Media =
        Media(newId("media"), contentType, bytes).also { media[it.id] = it }

    // ---- Reading ----

    fun account(id: String?): Account? = accounts.firstOrNull { it.id == id }

    fun accountByEmail(email: String): Account? = accounts.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    /**
     * The account's organizations: a patient account's are its own patient organizations only (the practices it is a
     * patient of are their connected organizations, where its entities and conversations are).
     */
    fun organizationsOf(account: Account): List<Organization> = account.entityByOrganization.keys.mapNotNull(organizations::get)
        .filter { account.type == AccountType.PROVIDER || !it.isProvider }

    fun entityOf(account: Account, organizationId: String): Entity? = account.entityByOrganization[organizationId]?.let(entities::get)

    fun messagesOf(thread: Thread): List<Message> = messages.filter { it.threadId == thread.id }

    fun lastMessageTimestamp(thread: Thread): Long = messagesOf(thread).maxOfOrNull { it.timestamp } ?: thread.createdAt

    fun isUnread(thread: Thread, viewer: Entity?): Boolean =
        viewer != null && messagesOf(thread).any { it.timestamp > (thread.readUpTo[viewer.id] ?: 0) }

    /** The threads of an organization [viewer] may see, newest first (of those last active in the same second, the one added last). */
    fun threadsVisibleTo(viewer: Entity?, organizationId: String): List<Thread> = threads.values.reversed()
        .filter { it.organizationId == organizationId }
        .filter { !it.type.isTeam || viewer == null || viewer.id in it.memberEntityIds }
        .sortedByDescending(::lastMessageTimestamp)

    /** Whether [viewer] may delete [thread]: any teammate a patient's or contact's thread, only its creator or the organization's admins a team thread (its other members leave it). */
    fun mayDelete(thread: Thread, viewer: Entity?): Boolean =
        !thread.type.isTeam || viewer != null && (viewer.isAdmin || viewer.id == thread.creatorEntityId)

    /**
     * The threads a saved list of [viewer]'s in [organizationId] holds: those [viewer] may see there and, in a patient's own
     * organization, the account's conversations with practices (the threads elsewhere whose patient is one of its entities).
     */
    fun threadsListedFor(viewer: Entity?, organizationId: String): List<Thread> =
        if (organizations[organizationId]?.isProvider != false || viewer?.accountId == null) threadsVisibleTo(viewer, organizationId)
        else (threadsVisibleTo(viewer, organizationId) + threads.values.reversed().filter {
            it.organizationId != organizationId && entities[it.primaryEntityId]?.accountId == viewer.accountId
        }).sortedByDescending(::lastMessageTimestamp)

    /** The thread's title as the inbox shows it to [viewer]: its subject, or who it is with (for its patient, the practice). */
    fun title(thread: Thread, viewer: Entity? = null): String =
        thread.subject ?: organizations[thread.organizationId]?.name?.takeIf { viewer != null && viewer.id == thread.primaryEntityId }
        ?: thread.primaryEntityId?.let(entities::get)?.displayName
        ?: thread.memberEntityIds.mapNotNull(entities::get).joinToString(", ") { it.displayName }

    /**
     * Matches a thread to a saved query's or a search's text: "is:archived", "is:unread",
     * "is:starred", "type:team", "type:patient", "has:unresolvedpage" and plain words (in the
     * title, the people or the messages); a leading "-" negates. Archived threads show only when
     * the query asks for them.
     */
    fun matches(thread: Thread, query: String, viewer: Entity?): Boolean {
        val tokens = queryTokens(query)
        if (tokens.none { it.second == "is:archived" } && thread.archived) return false
        return tokens.all { (negated, token) -> matchesToken(thread, token, viewer) != negated }
    }

    private fun matchesToken(thread: Thread, token: String, viewer: Entity?): Boolean = matchesListToken(thread, token, viewer) ?: when (token) {
        "is:archived" -> thread.archived
        "is:unread" -> isUnread(thread, viewer)
        "is:starred" -> thread.starred
        "type:team" -> thread.type.isTeam
        "type:patient" -> !thread.type.isTeam
        else -> {
            val people = (listOfNotNull(thread.primaryEntityId) + thread.memberEntityIds).mapNotNull(entities::get)
            val text = (listOf(title(thread, viewer)) + people.map { it.displayName } + messagesOf(thread).map { it.text })
            text.any { it.contains(token, ignoreCase = true) }
        }
    }

    fun queryTokens(query: String): List<Pair<Boolean, String>> = query.split(" ")
        .filter { it.isNotBlank() }
        .map { if (it.startsWith("-")) true to it.drop(1).lowercase() else false to it.lowercase() }

    fun savedThreadQueriesOf(entity: Entity): List<SavedThreadQuery> =
        savedThreadQueries.values.filter { it.entityId == entity.id }.sortedBy { it.ordinal }

    // ---- Sign-in and sign-up ----

    fun signIn(account: Account): String = newToken().also { sessions[it] = account.id }

    /** Sends a code to [destination] and returns the verification that names it. */
    fun sendCode(destination: String, intent: String?, why: String): Verification {
        val verification = Verification(newToken(), destination, newCode(), intent)
        verifications[verification.token] = verification
        outbox += OutboundMessage(destination, "Your $why code is ${verification.code}", verification.code)
        return verification
    }

    /** The last code sent to [destination], as a test reads it off the phone or mailbox. */
    fun lastCodeSentTo(destination: String): String? = outbox.lastOrNull { it.destination == destination && it.code != null }?.code

    // ---- Settings ----

    fun setting(nodeId: String, key: String, subkey: String): Boolean? {
        val definition = SETTINGS[key] ?: return null
        return settings[Triple(nodeId, key, subkey)] ?: definition.default
    }

    fun setSetting(nodeId: String, key: String, subkey: String, value: Boolean) {
        settings[Triple(nodeId, key, subkey)] = value
    }

    companion object {
        const val SUPPORT_PROFILE_TOKEN = "care-concierge"

        /** The boolean settings the app reads at start, with their titles and defaults. */
        val SETTINGS = mapOf(
            "receive_notifications" to SettingDefinition("Notifications", "Receive notifications on this device", true),
            "send_calls_to_voicemail" to SettingDefinition("Send calls to voicemail", "Send incoming calls straight to voicemail", false),
            "team_notification_preference" to SettingDefinition("Team conversations", "Notify me of team conversation messages", true),
            "patient_notification_preference" to SettingDefinition("Patient conversations", "Notify me of patient conversation messages", true),
            "transcribe_voicemail" to SettingDefinition("Transcribe voicemail", "Transcribe voicemails into text", false),
            "notify_of_internal_message" to SettingDefinition("Internal notes", "Notify me of internal notes", true),
            "notify_of_teammate_message_to_patient" to SettingDefinition("Teammate messages", "Notify me when a teammate messages a patient", false),
            "available_to_receive_calls" to SettingDefinition("Available for calls", "Ring me for incoming calls", true),
        )
    }
}
