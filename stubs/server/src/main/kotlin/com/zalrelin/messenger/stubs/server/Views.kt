// Stand-in server: how the in-memory data looks as GraphQL objects (accounts, organizations,
// entities, endpoints, threads and their connections, saved thread queries, settings), read
// through the signed-in caller. Every field reads the data at the time it is asked for.
package com.zalrelin.messenger.stubs.server

/** One request's view of the data: who is signed in, and where the server answers. */
class Caller(val data: ServerData, val token: String?, val baseUrl: String) {
    val account: Account? = token?.let(data.sessions::get)?.let(data::account)

    /** Cookies the answer sets (the sign-in token). */
    val setCookies = mutableListOf<String>()

    fun requireAccount(): Account =
        account ?: throw GqlError("Not authenticated", mapOf("type" to "NOT_AUTHENTICATED"))

    fun entityIn(organizationId: String): Entity? = account?.let { data.entityOf(it, organizationId) }

    /**
     * A media's link as the media host gives it: `/media/ID/view/ID?filename=...&mimetype=...`, whose mimetype the app's
     * viewers are chosen by (an unknown id keeps the bare `/media/ID`).
     */
    fun mediaUrl(mediaId: String): String {
        val media = data.media[mediaId] ?: return "$baseUrl/media/$mediaId"
        return "$baseUrl/media/$mediaId/view/$mediaId?filename=${encode(media.title ?: mediaId)}&mimetype=${encode(media.contentType)}"
    }

    /** [value] as a parameter of a link's query. */
    fun encode(value: String): String = java.net.URLEncoder.encode(value, Charsets.UTF_8)

    // ---- Accounts and organizations ----

    fun me(account: Account): GqlObject = gqlObject("Me") {
        "account" { account(account) }
        "clientEncryptionKey" { account.clientEncryptionKey }
        "intercomToken" { null }
    }

    fun account(account: Account): GqlObject {
        val typename = if (account.type == AccountType.PROVIDER) "ProviderAccount" else "PatientAccount"
        return gqlObject(typename, "Account", "Node") {
            "id" { account.id }
            "type" { account.type }
            "email" { account.email }
            "organizations" { data.organizationsOf(account).map { organization(it, account) } }
            "allowDeleteAccount" { true }
            "allowShowAccountDeletion" { true }
            "deletionGracePeriodDays" { 15 }
            "deleteDisallowedReason" { null }
            "twoFactorAuthenticationType" { if (account.twoFactorDestination != null) "SMS" else "DISABLED" }
            accountManagementFields(account)
        }
    }

    /** [organization] as [viewer] (by default the caller) sees it. */
    fun organization(organization: Organization, viewer: Account? = account): GqlObject {
        val typename = if (organization.isProvider) "ProviderOrganization" else "PatientOrganization"
        val members = { data.entities.values.filter { it.organizationId == organization.id } }
        val viewerEntity = { viewer?.let { data.entityOf(it, organization.id) } }
        return gqlObject(typename, "Organization", "Node") {
            "id" { organization.id }
            "name" { organization.name }
            "supportThreadID" { organization.supportThreadId }
            "allowAppRatingPrompt" { organization.allowAppRatingPrompt }
            for ((flag, value) in organization.flags) flag { value }
            "alertBanners" { organization.alertBanners.map(::alertBanner) }
            "myEntity" { viewerEntity()?.let(::entity) }
            "entities" { args ->
                // Asked for phones (includeTypes PHONE), the practice's desk phones.
                if ("PHONE" in args.strings("includeTypes")) members().filter { it.kind == EntityKind.PHONE }.map(::entity)
                else listOfNotNull(data.ownEntityOf(organization.id)).map(::entity) + members().filter { it.kind == EntityKind.TEAMMATE || it.kind == EntityKind.GROUP }.map(::entity)
            }
            "activeProviderCount" { members().count { it.kind == EntityKind.TEAMMATE } }
            "contacts" {
                data.endpoints.values.filter { it.organizationId == organization.id && it.isInternal }.map(::contactInfo)
            }
            "badgeCount" {
                val entity = viewerEntity()
                data.threadsVisibleTo(entity, organization.id).count { !it.archived && data.isUnread(it, entity) }
            }
            "avatarObject" { avatar(organization.name.take(1).uppercase(), null, false) }
            // The contact lists the app opens by name: the patients, the clinics, and who may join a secure conversation.
            "entitySearchTemplates" {
                gqlObject("EntitySearchTemplateList") {
                    "patientList" { ListTerm("category", "ANY", listOf("PATIENT")).text }
                    "clinicList" { ListTerm("category", "ANY", listOf("CLINIC")).text }
                    "addSecureParticipantList" { ListTerm("endpoint", "ANY", listOf("CAN_SECURE_MESSAGE")).text }
                }
            }
            "announcements" { announcements(organization, viewerEntity()) }
            contactOrganizationFields(this@Caller, organization)
            teamOrganizationFields(this@Caller, organization)
            patientOrganizationFields(this@Caller, organization)
            startOrganizationFields(this@Caller, organization)
            if (organization.isProvider) billingOrganizationFields(this@Caller, organization)
            if (organization.isProvider) callsOrganizationFields(this@Caller)
            accountManagementOrganizationFields(organization)
            settingsOrganizationFields(this@Caller, organization)
            composerOrganizationFields(this@Caller, organization)
            "savedThreadQueries" { args ->
                val includes = args.string("includes")?.let(data::queryTokens).orEmpty()
                val excludes = args.string("excludes")?.let(data::queryTokens).orEmpty()
                viewerEntity()?.let(data::savedThreadQueriesOf).orEmpty()
                    .filter { query ->
                        val tokens = data.queryTokens(query.query)
                        tokens.containsAll(includes) && excludes.none { it in tokens }
                    }
                    .map(::savedThreadQuery)
            }
        }
    }

    private fun alertBanner(banner: AlertBanner) = gqlObject("AlertBanner") {
        "message" { banner.message }
        "style" { banner.style }
        "buttonText" { banner.buttonText }
        "buttonURL" { banner.buttonURL }
    }

    // ---- Entities and endpoints ----

    fun entity(entity: Entity): GqlObject = gqlObject("Entity", "Node") {
        val endpoints = { data.endpoints.values.filter { it.ownerEntityId == entity.id } }
        val hasAccount = entity.accountId != null
        conversationEntityFields(this@Caller, entity)
        settingsEntityFields(this@Caller, entity)
        "id" { entity.id }
        "firstName" { entity.firstName }
        "middleInitial" { entity.middleInitial }
        "lastName" { entity.lastName }
        "groupName" { entity.groupName }
        "displayName" { entity.displayName }
        "description" { listOfNotNull(entity.longTitle ?: entity.shortTitle).joinToString() }
        "note" { entity.note }
        "shortTitle" { entity.shortTitle }
        "longTitle" { entity.longTitle }
        "initials" { entity.initials }
        "gender" { entity.gender }
        "genderDetail" { entity.genderDetail }
        "pronouns" { entity.pronouns }
        "dob" {
            entity.dob?.let { (year, month, day) ->
                gqlObject("Date") {
                    "year" { year }
                    "month" { month }
                    "day" { day }
                }
            }
        }
        "category" {
            when (entity.kind) {
                EntityKind.PATIENT -> "PATIENT"
                EntityKind.CONTACT, EntityKind.PHONE -> "OTHER"
                EntityKind.TEAMMATE, EntityKind.GROUP -> "PROFESSIONAL"
            }
        }
        "isGroup" { entity.kind == EntityKind.GROUP }
        "isInternal" { entity.kind == EntityKind.TEAMMATE || entity.kind == EntityKind.GROUP }
        "isPhone" { entity.kind == EntityKind.PHONE }
        "isAdmin" { entity.isAdmin }
        "hasAccount" { hasAccount }
        "hasProfile" { entity.kind == EntityKind.TEAMMATE }
        "saved" { entity.saved }
        "allowEdit" { entity.kind == EntityKind.PATIENT || entity.kind == EntityKind.CONTACT || entity.accountId == account?.id }
        "allowDelete" { entity.kind == EntityKind.PATIENT || entity.kind == EntityKind.CONTACT }
        "deleteDisallowedReason" { "" }
        "tags" { entity.tags.toList() }
        "avatarObject" { avatar(entity.initials, entity.avatarMediaId, hasAccount) }
        "invitationBanner" { gqlObject("InvitationBanner") { "hasPendingInvite" { false } } }
        "supportedCommunicationActions" {
            val types = endpoints().map { it.type }.toSet()
            buildList {
                if (hasAccount) add("SECURE_MESSAGE")
                if (ContactType.PHONE in types) addAll(listOf("SMS", "CALL"))
                if (ContactType.FAX in types) add("FAX")
                if (hasAccount) add("VIDEO")
                if (entity.kind != EntityKind.TEAMMATE) add("NOTE")
            }
        }
        "endpoints" { withCallChannels(endpoints()) }
        "contacts" { (endpoints() + listOfNotNull(ownLoginEmail(entity))).map(::contactInfo) }
        "members" { entity.memberIds.mapNotNull(data.entities::get).map(::entity) }
        "hasPotentialDuplicateContacts" { duplicatesOf(entity).isNotEmpty() }
        "potentialDuplicateContacts" { duplicatesOf(entity).map(::entity) }
        contactEntityFields(this@Caller, entity)
    }

    /** The caller's login email, which their own entity lists among its contacts until an email endpoint stands for it. */
    private fun ownLoginEmail(entity: Entity): Endpoint? = account?.takeIf { it.id == entity.accountId }
        ?.takeIf { data.endpoints.values.none { e -> e.ownerEntityId == entity.id && e.type == ContactType.EMAIL } }
        ?.let { Endpoint("${entity.id}-login", entity.organizationId, ContactType.EMAIL, it.email, "", false, entity.id) }

    /** Other contacts of the same organization with the same name. */
    private fun duplicatesOf(entity: Entity): List<Entity> =
        if (entity.kind != EntityKind.PATIENT && entity.kind != EntityKind.CONTACT) {
            emptyList()
        } else {
            data.entities.values.filter {
                it.id != entity.id && it.organizationId == entity.organizationId && it.kind == entity.kind &&
                    it.displayName.equals(entity.displayName, ignoreCase = true)
            }
        }

    fun avatar(initials: String?, mediaId: String?, isSecure: Boolean): GqlObject = gqlObject("Avatar") {
        "image" { mediaId?.let { gqlObject("Image") { "url" { mediaUrl(mediaId) } } } }
        "imageURL" { mediaId?.let(::mediaUrl) }
        "initials" { initials }
        "isSecure" { isSecure }
        "lightModeHexColor" { null }
        "darkModeHexColor" { null }
    }

    fun endpoint(endpoint: Endpoint, channel: String = endpoint.type.channel): GqlObject = gqlObject("Endpoint") {
        "id" { endpoint.id }
        "channel" { channel }
        "addressableValue" { endpoint.address }
        "displayValue" { endpoint.address }
        "label" { endpoint.label }
        "isInternal" { endpoint.isInternal }
        "owner" { endpoint.ownerEntityId?.let(data.entities::get)?.let(::entity) }
        "members" { endpoint.memberEntityIds.mapNotNull(data.entities::get).map(::entity) }
    }

    /**
     * [endpoints] as the app reads them, each with the channel it calls on: a phone number texts (SMS) and calls (VOICE), an app
     * user is messaged (APP) and video-called (VIDEO).
     */
    fun withCallChannels(endpoints: List<Endpoint>): List<GqlObject> = endpoints.flatMap {
        listOfNotNull(endpoint(it), mapOf(ContactType.PHONE to "VOICE", ContactType.APP to "VIDEO")[it.type]?.let { channel -> endpoint(it, channel) })
    }

    fun contactInfo(endpoint: Endpoint): GqlObject = gqlObject("ContactInfo") {
        "id" { endpoint.id }
        "type" { endpoint.type }
        "value" { endpoint.address }
        "displayValue" { endpoint.address }
        "label" { endpoint.label }
        "provisioned" { endpoint.isInternal }
        "isBlocked" { data.contacts.blocked.any { it.organizationId == endpoint.organizationId && it.value == endpoint.address } }
        settingsContactInfoFields(this@Caller, endpoint)
    }

    // ---- Threads ----

    fun thread(thread: Thread): GqlObject = gqlObject("Thread", "Node") {
        val viewer = entityIn(thread.organizationId)
        val team = thread.type.isTeam
        val primary = { thread.primaryEntityId?.let(data.entities::get) }
        val internalEndpoint = { thread.internalEndpointId?.let(data.endpoints::get) }
        val externalEndpoint = { thread.externalEndpointId?.let(data.endpoints::get) }
        conversationThreadFields(this@Caller, thread)
        "id" { thread.id }
        "organizationID" { thread.organizationId }
        "subject" { thread.subject }
        "title" { data.title(thread, viewer) }
        "unreadReference" { false }
        "emptyStateTextMarkup" { null }
        "subtitle" {
            if (team) {
                thread.memberEntityIds.mapNotNull(data.entities::get).joinToString(", ") { it.displayName }
            } else {
                externalEndpoint()?.address ?: ""
            }
        }
        "lastMessageTimestamp" { data.lastMessageTimestamp(thread).toInt() }
        "tags" { thread.tags.toList() }
        "unread" { data.isUnread(thread, viewer) }
        "isSecure" { thread.type.isSecure }
        "archived" { thread.archived }
        "starred" { thread.starred }
        "readOnly" { thread.readOnly }
        "alwaysAllowOutboundCommunication" { false }
        "typeIndicator" { thread.type.typeIndicator }
        "isTeamThread" { team }
        "isPatientThread" { !team }
        "unresolvedPageCount" { data.unresolvedPages(thread).size }
        "avatar" {
            val entity = primary()
            avatar(entity?.initials ?: data.title(thread).take(1).uppercase(), entity?.avatarMediaId, thread.type.isSecure)
        }
        "postOptions" { postOptions(thread) }
        "externalMessageBlockingOverlay" { null }
        "availableEndpoints" { listOfNotNull(internalEndpoint(), externalEndpoint()).map(::endpoint) }
        "internalEndpoint" { internalEndpoint()?.let(::endpoint) }
        "currentOutboundEndpoints" { listOfNotNull(externalEndpoint()).map(::endpoint) }
        "assignedToEntity" { thread.assignedToEntityId?.let(data.entities::get)?.let(::entity) }
        "primaryEntity" { primary()?.let(::entity) }
        "associatedEntities" { listOfNotNull(primary()).map(::entity) }
        "shareableDeeplink" { "$baseUrl/org/${thread.organizationId}/thread/${thread.id}" }
        "allowArchive" { true }
        "allowDelete" { data.mayDelete(thread, viewer) }
        "allowAddMembers" { team }
        "allowRemoveMembers" { team }
        "allowLeave" { team }
        "allowUpdateSubject" { team }
        "allowUpdateSubjectAsTitle" { team }
        "allowInvitePatientToSecureThread" { thread.type == ThreadType.SECURE && primary()?.accountId == null }
        "allowAssignToEntity" { !team }
        "allowAssociateWithEntity" { !team && primary() == null }
        "allowMarkReadOnly" { !team }
        "allowComposeBar" { !thread.readOnly }
        "participants" { participants(thread) }
    }

    fun postOptions(thread: Thread) = gqlObject("PostOptions") {
        // Internal notes are the care team's: a patient posts none.
        "allowInternalMessages" { !thread.type.isTeam && entityIn(thread.organizationId)?.kind == EntityKind.TEAMMATE }
        "allowNonInternalMessages" { !thread.readOnly && thread.type != ThreadType.NOTES }
        "allowPagingForNonInternalMessages" { false }
        "allowCarePlanAttachments" { false }
        "allowPatientInitiatedVisits" {
            thread.type == ThreadType.SECURE && data.patients.visitLayouts.values.any { it.organizationId in data.patients.connections[thread.organizationId].orEmpty() }
        }
        "allowPaymentRequestAttachments" { thread.type == ThreadType.SECURE && thread.primaryEntityId != null }
        "allowScheduledMessages" { true }
        "allowVideoAttachments" { thread.type.isSecure }
        "allowVisitAttachments" { thread.type == ThreadType.SECURE && thread.primaryEntityId != null }
        "allowProfileAttachments" { thread.type.isSecure }
        "addressableEntities" {
            (listOfNotNull(thread.primaryEntityId) + thread.memberEntityIds).mapNotNull(data.entities::get).map { entity ->
                gqlObject("AddressableEntity") {
                    "isMemberOfThread" { true }
                    "entity" { entity(entity) }
                }
            }
        }
        "allowedAttachmentMIMETypes" {
            if (thread.type.isSecure) listOf("image/*", "video/*", "audio/*", "application/pdf")
            else if (thread.type == ThreadType.FAX) listOf("application/pdf", "image/*") else listOf("image/*")
        }
    }

    private fun participants(thread: Thread) = gqlObject("ThreadParticipants") {
        "allowEditParticipants" { !thread.type.isTeam }
        "allowEditTeammates" { thread.type.isTeam }
        "participants" {
            // The practice sees the thread's patient; the patient sees the care team, the thread's members.
            val forPatient = thread.primaryEntityId != null && entityIn(thread.organizationId)?.id == thread.primaryEntityId
            (if (forPatient) thread.memberEntityIds else listOfNotNull(thread.primaryEntityId)).mapNotNull(data.entities::get).map { entity ->
                gqlObject("ThreadParticipant") {
                    "avatar" { avatar(entity.initials, entity.avatarMediaId, entity.accountId != null) }
                    "internal" { forPatient }
                    "entity" { entity(entity) }
                    // A participant of a secure thread is reached in the app: its app address (a participant's endpoint is never null).
                    "endpoint" {
                        thread.externalEndpointId?.takeIf { !forPatient }?.let(data.endpoints::get)?.let(::endpoint) ?: gqlObject("Endpoint") {
                            "id" { "app_${entity.id}" }
                            "channel" { "APP" }
                            "addressableValue" { entity.id }
                            "displayValue" { entity.displayName }
                            "label" { "" }
                            "isInternal" { false }
                            "owner" { entity(entity) }
                            "members" { emptyList<GqlObject>() }
                        }
                    }
                }
            } + extraParticipants(thread)
        }
        "teamMembers" {
            thread.memberEntityIds.mapNotNull(data.entities::get).map { entity ->
                gqlObject("ThreadTeamMember") {
                    "allowModify" { thread.type.isTeam }
                    "defaultMemberViaEndpoint" { false }
                    "entity" { entity(entity) }
                }
            }
        }
    }

    /**
     * A page of threads, newest first. The cursor of an edge is its thread id; first/after page
     * forward and last/before page backward.
     */
    fun threadConnection(threads: List<Thread>, args: Args, emptyState: String): GqlObject {
        var window = threads
        args.string("after")?.let { after -> window = window.dropWhile { it.id != after }.drop(1) }
        args.string("before")?.let { before -> window = window.takeWhile { it.id != before } }
        val first = args.int("first")
        val last = args.int("last")
        val page = when {
            first != null -> window.take(first)
            last != null -> window.takeLast(last)
            else -> window
        }
        val startIndex = threads.indexOf(page.firstOrNull())
        val endIndex = threads.indexOf(page.lastOrNull())
        return gqlObject("ThreadConnection") {
            "total" { threads.size }
            "totalText" { if (threads.size == 1) "1 conversation" else "${threads.size} conversations" }
            "endOfResultsText" { if (threads.isEmpty()) "" else "No more conversations" }
            "emptyState" { emptyState }
            "pageInfo" {
                gqlObject("PageInfo") {
                    "hasPreviousPage" { startIndex > 0 }
                    "hasNextPage" { endIndex >= 0 && endIndex < threads.size - 1 }
                    "startCursor" { page.firstOrNull()?.id }
                    "endCursor" { page.lastOrNull()?.id }
                }
            }
            "edges" { page.map(::threadEdge) }
        }
    }

    fun threadEdge(thread: Thread) = gqlObject("ThreadEdge") {
        val last = { data.messagesOf(thread).maxByOrNull { it.timestamp } }
        "cursor" { thread.id }
        "node" { thread(thread) }
        "titleMarkup" { data.title(thread, entityIn(thread.organizationId)) }
        "subtitleMarkup" { last()?.let { data.entities[it.authorEntityId]?.displayName }.orEmpty() }
        "bodyMarkup" { last()?.text.orEmpty() }
        "displayTimestamp" { data.lastMessageTimestamp(thread).toInt() }
        "pageID" { data.unresolvedPages(thread).firstOrNull()?.id }
        "focusedMessageID" { null }
        "displayInternalEndpoint" { thread.internalEndpointId?.let(data.endpoints::get)?.let(::endpoint) }
    }

    // ---- Saved thread queries ----

    fun savedThreadQuery(query: SavedThreadQuery): GqlObject = gqlObject("SavedThreadQuery", "Node") {
        val viewer = data.entities[query.entityId]
        // A practice's thread in a patient's list is read as its patient there (the account's entity) sees it.
        val reader = { thread: Thread -> if (thread.organizationId == query.organizationId) viewer else data.entities[thread.primaryEntityId] }
        val matching = { data.threadsListedFor(viewer, query.organizationId).filter { data.matches(it, query.query, reader(it)) } }
        "id" { query.id }
        "title" { query.title }
        "query" { query.query }
        "ordinal" { query.ordinal }
        "unread" { matching().count { data.isUnread(it, reader(it)) } }
        "total" { matching().size }
        "notificationsEnabled" { query.notificationsEnabled }
        "allowUpdateNotificationsEnabled" { true }
        "allowEdit" { query.allowEdit }
        // The list's editor reads its title (t) and its query in Base64 (q) from the link.
        "deeplink" { "$baseUrl/org/${query.organizationId}/list/${query.id}?t=${encode(query.title)}&q=${encode(java.util.Base64.getEncoder().encodeToString(query.query.toByteArray()))}" }
        val pages = { data.queryTokens(query.query).any { it.second == "has:unresolvedpage" } }
        "availableSwipeActions" { listOf("ARCHIVE", "MARK_READ", "STAR") + if (pages()) listOf("RESOLVE_PAGE") else emptyList() }
        "structuredQuery" {
            gqlObject("ThreadQuery") { "expressions" { data.queryTokens(query.query).map(::expression) } }
        }
        "threads" { args ->
            val archived = data.queryTokens(query.query).any { it.second == "is:archived" }
            threadConnection(matching(), args, if (archived) "ARCHIVED" else if (pages()) "PAGES" else "GENERIC")
        }
    }

    fun expression(token: Pair<Boolean, String>): GqlObject {
        listExpression(token)?.let { return it }
        val (negated, text) = token
        fun flag(flag: String) = gqlObject("ThreadQueryExpressionFlag", "ThreadQueryExpression") {
            "flag" { flag }
            "not" { negated }
        }
        fun type(type: String) = gqlObject("ThreadQueryExpressionThreadType", "ThreadQueryExpression") {
            "threadType" { type }
            "not" { negated }
        }
        return when (text) {
            "is:unread" -> flag("UNREAD")
            "is:archived" -> flag("ARCHIVED")
            "is:starred" -> flag("STARRED")
            "has:unresolvedpage" -> flag("UNRESOLVED_PAGE")
            "type:team" -> type("TEAM")
            "type:patient" -> type("PATIENT")
            else -> gqlObject("ThreadQueryExpressionToken", "ThreadQueryExpression") {
                "token" { text }
                "not" { negated }
            }
        }
    }

    // ---- Settings ----

    fun setting(nodeId: String, key: String, subkey: String): GqlObject {
        if (key == "voicemail_option") return voicemailOptionSetting(nodeId, subkey)
        val definition = ServerData.SETTINGS[key] ?: throw GqlError("Setting '$key' is not served")
        val value = data.setting(nodeId, key, subkey)!!
        return gqlObject("BooleanSetting", "Setting") {
            "key" { key }
            "subkey" { subkey }
            "title" { definition.title }
            "description" { definition.description }
            "value" {
                gqlObject("BooleanSettingValue", "SettingValue") {
                    "key" { key }
                    "subkey" { subkey }
                    "set" { value }
                }
            }
        }
    }
}
