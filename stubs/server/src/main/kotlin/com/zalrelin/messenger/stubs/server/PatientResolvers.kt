// Stand-in server: the patient side. A patient's own organization (a PatientOrganization) is
// connected to the practices that care for them (a practice's invite connects one); each practice offers its get-care links. The
// patient edits their name and details ("About me") and their dark-mode preference, and pays a
// practice's payment requests with the cards they saved (tokens of the payment service). They start the visits (intake
// forms) their practices offer, answer them and submit them.
package com.zalrelin.messenger.stubs.server

/** The patient area's part of the server's data. */
class PatientData {
    /** patient organization id to the ids of the practices (provider organizations) it is connected with. */
    val connections = LinkedHashMap<String, MutableList<String>>()

    /** practice id to its get-care links (title to url). */
    val getCareLinks = LinkedHashMap<String, MutableList<Pair<String, String>>>()

    /** patient organization id to its dark-mode preference on phones and tablets. */
    val darkMode = LinkedHashMap<String, String>()

    /** care plan id to the care plan a practice wrote for a patient. */
    val carePlans = LinkedHashMap<String, CarePlan>()

    /** payment request id to a practice's request that a patient pay. */
    val paymentRequests = LinkedHashMap<String, PaymentRequest>()

    /** payment method id to a card a patient saved. */
    val paymentCards = LinkedHashMap<String, PaymentCard>()

    /** visit layout id to an intake form a practice offers its patients. */
    val visitLayouts = LinkedHashMap<String, VisitLayout>()

    /** visit id to a visit a patient started from a layout. */
    val visits = LinkedHashMap<String, PatientVisit>()

    /** The host of the app's own links (its deeplink_domain), which the messages the server posts carry. */
    var appLinkHost = "app.messenger.example"

    /** an autocomplete question's source (its layout's "source") to the entries its search finds (title to subtitle). */
    val autocompleteSources = LinkedHashMap<String, MutableList<Pair<String, String>>>()
}

/** [requestingEntityId] (a teammate of the practice) asks [patientEntityId] to pay [amountInCents]; one created in the composer names its patient when posted ([messageId]). */
class PaymentRequest(val id: String, val requestingEntityId: String, var patientEntityId: String, val amountInCents: Int, val requestedAt: Long) {
    var messageId: String? = null
    var paymentMethodId: String? = null
    var completedAt: Long? = null
}

/** A card of [entityId], saved with the token the payment service gave the app. */
class PaymentCard(val id: String, val entityId: String, val token: String, val brand: String, val lastFourDigits: String) {
    var isDefault = false
}

fun ServerData.addPaymentRequest(requester: Entity, patient: Entity, amountInCents: Int): PaymentRequest =
    PaymentRequest(newId("pr"), requester.id, patient.id, amountInCents, clock()).also { patients.paymentRequests[it.id] = it }

/** A practice's care plan for [patientEntityId]: instructions (a title and its steps) and treatments. */
class CarePlan(val id: String, val organizationId: String, val patientEntityId: String, val name: String, val createdAt: Long) {
    val instructions = mutableListOf<Pair<String, List<String>>>()
    val treatments = mutableListOf<CarePlanTreatment>()
    var submittedAt: Long? = null
}

class CarePlanTreatment(val name: String, val dosage: String, val sig: String, val daysSupply: Int = 0, val refills: Int = 0)

fun ServerData.addCarePlan(practice: Organization, patient: Entity, name: String): CarePlan =
    CarePlan(newId("cp"), practice.id, patient.id, name, clock()).also { patients.carePlans[it.id] = it }

/** Connects [patientOrganization] with [practice]. */
fun ServerData.connect(patientOrganization: Organization, practice: Organization) {
    patients.connections.getOrPut(patientOrganization.id) { mutableListOf() } += practice.id
}

/** Fields a patient organization has beside the shared ones. */
fun GqlObjectBuilder.patientOrganizationFields(caller: Caller, organization: Organization) {
    if (organization.isProvider) return
    val data = caller.data
    "darkModePreferenceMobileTablet" { data.patients.darkMode[organization.id] ?: "SYSTEM" }
    "connectedOrganizations" {
        data.patients.connections[organization.id].orEmpty().mapNotNull(data.organizations::get).map { practice ->
            gqlObject("ConnectedOrganization") {
                "id" { practice.id }
                "displayName" { practice.name }
                "avatarObject" { caller.avatar(practice.name.take(1).uppercase(), null, false) }
                "getCareLinks" {
                    data.patients.getCareLinks[practice.id].orEmpty().map { (title, url) ->
                        gqlObject("GetCareLink") {
                            "iconURL" { "" }
                            "title" { title }
                            "url" { url }
                        }
                    }
                }
            }
        }
    }
}

/** The caller's patient entity (in their own patient organization). */
private fun Caller.patientEntity(): Entity {
    val account = requireAccount()
    return data.organizationsOf(account).filter { !it.isProvider }.firstNotNullOfOrNull { entityIn(it.id) }
        ?: throw GqlError("The account is no patient")
}

/** updatePatientEntityInfo: the patient's names, gender, pronouns and date of birth. */
fun Caller.updatePatientEntityInfo(input: Args): GqlObject {
    val entity = patientEntity()
    val info = input.input("entityInfo")
    fun has(name: String) = info.values.containsKey(name)
    val first = if (has("firstName")) info.stringValue("firstName").orEmpty().trim() else entity.firstName
    val last = if (has("lastName")) info.stringValue("lastName").orEmpty().trim() else entity.lastName
    val failure = if (first.isEmpty() || last.isEmpty()) "Enter your first and last name" else null
    if (failure == null) {
        entity.firstName = first
        entity.lastName = last
        if (has("middleName")) entity.middleInitial = info.stringValue("middleName")?.take(1)
        if (has("gender")) entity.gender = info.string("gender") ?: "UNKNOWN"
        if (has("genderDetail")) entity.genderDetail = info.stringValue("genderDetail")
        if (has("pronouns")) entity.pronouns = info.stringValue("pronouns")
        (info["dob"] as Map<*, *>?)?.let {
            entity.dob = Triple((it["year"] as Number).toInt(), (it["month"] as Number).toInt(), (it["day"] as Number).toInt())
        }
    }
    return gqlObject("UpdatePatientEntityInfoPayload") {
        "success" { failure == null }
        "errorMessage" { failure }
    }
}

/** updatePatientPreferences: the dark-mode preference of the patient's own organization. */
fun Caller.updatePatientPreferences(input: Args): GqlObject {
    val organizationId = input.require("organizationID")
    val patientOrganization = data.organizations[organizationId]?.takeIf { !it.isProvider && entityIn(it.id) != null }
        ?: throw GqlError("Organization '$organizationId' not found")
    input["darkModePreferenceMobileTablet"]?.let {
        data.patients.darkMode[patientOrganization.id] = input.input("darkModePreferenceMobileTablet").require("value")
    }
    return gqlObject("UpdatePatientPreferencesPayload") {
        "success" { true }
        "errorMessage" { "" }
        "organization" { organization(patientOrganization) }
    }
}

/** carePlan(id): a care plan, for its patient and the practice's teammates. */
fun Caller.carePlan(args: Args): GqlObject {
    val plan = data.patients.carePlans[args.require("id")]
    val patient = plan?.let { data.entities[it.patientEntityId] }
    if (plan == null || patient == null || (patient.accountId != account?.id && entityIn(plan.organizationId) == null)) {
        throw GqlError("Care plan '${args.string("id")}' not found")
    }
    return gqlObject("CarePlan", "Node") {
        "id" { plan.id }
        "name" { plan.name }
        "createdTimestamp" { plan.createdAt.toInt() }
        "submitted" { plan.submittedAt != null }
        "submittedTimestamp" { (plan.submittedAt ?: 0L).toInt() }
        "entity" { entity(patient) }
        "instructions" {
            plan.instructions.map { (title, steps) ->
                gqlObject("CarePlanInstruction") {
                    "title" { title }
                    "steps" { steps }
                }
            }
        }
        "treatments" {
            plan.treatments.map { treatment ->
                gqlObject("CarePlanTreatment") {
                    "name" { treatment.name }
                    "from" { null }
                    "dosage" { treatment.dosage }
                    "sig" { treatment.sig }
                    "dispenseType" { null }
                    "dispenseNumber" { 0 }
                    "daysSupply" { treatment.daysSupply }
                    "refills" { treatment.refills }
                    "route" { null }
                    "ePrescribe" { false }
                    "substitutionsAllowed" { false }
                    "pharmacyInstructions" { null }
                }
            }
        }
    }
}

private fun paymentCard(card: PaymentCard) = gqlObject("PaymentCard", "PaymentMethod", "Node") {
    "id" { card.id }
    "isDefault" { card.isDefault }
    "brand" { card.brand }
    "lastFourDigits" { card.lastFourDigits }
}

/** A payment request, for the patient asked to pay it and the practice's teammates. */
fun Caller.paymentRequest(request: PaymentRequest): GqlObject {
    val requester = data.entities.getValue(request.requestingEntityId)
    val patient = data.entities[request.patientEntityId]
    val payer = patient?.accountId != null && patient.accountId == account?.id
    if (!payer && entityIn(requester.organizationId) == null) throw GqlError("Payment request '${request.id}' not found")
    return gqlObject("PaymentRequest", "Node") {
        "id" { request.id }
        "amountInCents" { request.amountInCents }
        "currency" { "USD" }
        "allowPay" { payer && request.completedAt == null }
        "processingError" { false }
        "completedTimestamp" { request.completedAt ?: 0L }
        "requestedTimestamp" { request.requestedAt }
        "status" { if (request.completedAt == null) "PENDING" else "COMPLETED" }
        "paymentMethod" { request.paymentMethodId?.let(data.patients.paymentCards::get)?.let(::paymentCard) }
        "requestingEntity" { entity(requester) }
    }
}

private fun Caller.paymentMethods(entity: Entity) =
    data.patients.paymentCards.values.filter { it.entityId == entity.id }.map(::paymentCard)

/** addCardPaymentMethod: saves a card by the token the payment service gave the app (the token carries no digits here); the first is the default. */
fun Caller.addCardPaymentMethod(input: Args): GqlObject {
    val entity = patientEntity()
    if (input.require("entityID") != entity.id) throw GqlError("Entity '${input.string("entityID")}' not found")
    val token = input.string("token").orEmpty()
    val failure = if (!token.startsWith("tok_")) "MISSING_INFO" else null
    if (failure == null) {
        val first = data.patients.paymentCards.values.none { it.entityId == entity.id }
        val card = PaymentCard(data.newId("card"), entity.id, token, "Card", "").also { it.isDefault = first }
        data.patients.paymentCards[card.id] = card
    }
    return gqlObject("AddCardPaymentMethodPayload") {
        "success" { failure == null }
        "errorCode" { failure }
        "errorMessage" { failure?.let { "The card could not be saved" } }
        "paymentMethods" { paymentMethods(entity) }
    }
}

/** deletePaymentMethod: removes one of the patient's cards; answers with those left. */
fun Caller.deletePaymentMethod(input: Args): GqlObject {
    val entity = patientEntity()
    val removed = data.patients.paymentCards[input.require("id")]?.takeIf { it.entityId == entity.id }
    removed?.let { data.patients.paymentCards.remove(it.id) }
    return gqlObject("DeletePaymentMethodPayload") {
        "success" { removed != null }
        "errorCode" { if (removed == null) "NOT_FOUND" else null }
        "errorMessage" { if (removed == null) "The payment method was not found" else null }
        "paymentMethods" { paymentMethods(entity) }
    }
}

/** acceptPaymentRequest: the patient pays an open request with one of their cards. */
fun Caller.acceptPaymentRequest(input: Args): GqlObject {
    val entity = patientEntity()
    val request = data.patients.paymentRequests[input.require("paymentRequestID")]
        ?.takeIf { data.entities[it.patientEntityId]?.accountId == entity.accountId && it.completedAt == null }
    val card = data.patients.paymentCards[input.require("paymentMethodID")]?.takeIf { it.entityId == entity.id }
    if (request != null && card != null) {
        request.paymentMethodId = card.id
        request.completedAt = data.clock()
    }
    val paid = request != null && card != null
    return gqlObject("AcceptPaymentRequestPayload") {
        "success" { paid }
        "errorCode" { if (paid) null else "NOT_FOUND" }
        "errorMessage" { if (paid) null else "The payment request or card was not found" }
        "paymentRequest" { request?.let { paymentRequest(it) } }
    }
}

/** createPaymentRequest: a teammate's request for [amountInCents] in the practice the app names as requesting entity; posting it in a thread names its patient. */
fun Caller.createPaymentRequest(input: Args): GqlObject {
    requireAccount()
    val requester = entityIn(input.require("requestingEntityID")) ?: throw GqlError("Entity '${input.string("requestingEntityID")}' not found")
    val request = PaymentRequest(data.newId("pr"), requester.id, "", (input["amountInCents"] as Number).toInt(), data.clock())
    data.patients.paymentRequests[request.id] = request
    return gqlObject("CreatePaymentRequestPayload") {
        "success" { true }
        "errorCode" { null }
        "errorMessage" { null }
        "paymentRequest" { paymentRequest(request) }
    }
}

/** associatePatientWithPractice: connects the patient with the practice of the invite that associateInvite read under the client id. */
fun Caller.associatePatientWithPractice(input: Args): GqlObject {
    val account = requireAccount()
    val own = data.organizationsOf(account).firstOrNull { !it.isProvider }
    val practice = input.string("accountInviteClientID")?.let(data.invitesByClient::get)?.let { data.organizations[it.organizationId] }
    if (own != null && practice != null && practice.id !in data.patients.connections[own.id].orEmpty()) data.connect(own, practice)
    val failure = if (own == null || practice == null) "INVALID_ACCOUNT_INVITE_CLIENT_ID" else null
    return gqlObject("AssociatePatientWithPracticePayload") {
        "success" { failure == null }
        "errorCode" { failure }
        "errorMessage" { failure?.let { "This invite is no longer valid" } }
        "organization" { practice?.let { organization(it) } }
        "account" { account(account) }
    }
}

/** A practice's intake form: [layout] is the layout container the visit screens read (JSON); [sentInMessageIds] are the messages that sent it. */
class VisitLayout(val id: String, val organizationId: String, val name: String, val layout: String) {
    val sentInMessageIds = mutableListOf<String>()
}

/** A visit [patientEntityId] started from [layoutId] (in [threadId], if any); [answers] holds each answered question's JSON by question id. */
class PatientVisit(val id: String, val layoutId: String, val patientEntityId: String, val threadId: String?) {
    val answers = LinkedHashMap<String, String>()
    var submittedAt: Long? = null
    var triaged = false
    /** Started by the patient (createVisit), not sent by the practice. */
    var patientInitiated = false
    /** What the practice is told to look at first (a test sets them). */
    val alerts = mutableListOf<String>()
}

fun ServerData.addVisitLayout(practice: Organization, name: String, layout: String): VisitLayout =
    VisitLayout(newId("vl"), practice.id, name, layout).also { patients.visitLayouts[it.id] = it }

/** A visit, for its patient and the practice's teammates. */
private fun Caller.visibleVisit(id: String): PatientVisit {
    val visit = data.patients.visits[id]
    val layout = visit?.let { data.patients.visitLayouts[it.layoutId] }
    if (visit == null || layout == null || (data.entities[visit.patientEntityId]?.accountId != account?.id && entityIn(layout.organizationId) == null)) {
        throw GqlError("Visit '$id' not found")
    }
    return visit
}

fun Caller.visit(visit: PatientVisit): GqlObject {
    val layout = data.patients.visitLayouts.getValue(visit.layoutId)
    return gqlObject("Visit", "Node") {
        "id" { visit.id }
        "name" { layout.name }
        "layoutContainer" { layout.layout }
        "layoutContainerType" { "INTAKE" }
        "submitted" { visit.submittedAt != null }
        "triaged" { visit.triaged }
        "canModify" { visit.submittedAt == null }
        "canPatientModify" { visit.submittedAt == null }
        "canReview" { entityIn(layout.organizationId) != null }
        "submittedTimestamp" { visit.submittedAt ?: 0L }
        "alerts" { visit.alerts.toList() }
        "patientInitiated" { visit.patientInitiated }
        "entity" { entity(data.entities.getValue(visit.patientEntityId)) }
        "visitReview" { if (visit.submittedAt == null) null else visitReview(layout, visit) }
    }
}

/**
 * A submitted visit's review: a section per question or media screen of its layout (the intake engine's JSON, see
 * stubs/gomobile), a subsection per question answered, showing the answer the engine saved (its text, chosen options,
 * entries or media).
 */
private fun visitReview(layout: VisitLayout, visit: PatientVisit): GqlObject {
    val screens = runCatching { com.google.gson.JsonParser.parseString(layout.layout).asJsonObject.getAsJsonArray("screens") }.getOrNull()
    val sections = screens.orEmpty().map { it.asJsonObject }.mapNotNull { screen ->
        val media = screen.get("kind")?.asString == "media"
        val questions = screen.getAsJsonArray(if (media) "sections" else "questions") ?: return@mapNotNull null
        val answers = questions.mapNotNull { q -> visit.answers[q.asJsonObject.get("id").asString]?.let { com.google.gson.JsonParser.parseString(it).asJsonObject } }
        if (answers.isEmpty()) return@mapNotNull null
        val title = screen.get("title")?.asString.orEmpty()
        if (media) {
            gqlObject("VisitReviewSectionStandardMedia", "VisitReviewSection") {
                "title" { title }
                "subsections" {
                    listOf(gqlObject("VisitReviewSubsectionStandardMedia", "VisitReviewSubsection") {
                        "view" {
                            gqlObject("VisitReviewViewTitleMediaItemsList") {
                                "items" {
                                    answers.map { answer ->
                                        gqlObject("VisitReviewTitleMediaItem") {
                                            "title" { answer.get("title")?.asString.orEmpty() }
                                            "media" {
                                                answer.getAsJsonArray("media").orEmpty().map { it.asJsonObject }.map { m ->
                                                    gqlObject("VisitReviewMedia") {
                                                        "mediaID" { m.get("media_id").asString }
                                                        "placeholderURL" { m.get("thumbnail_url").asString }
                                                        "thumbnailURL" { m.get("thumbnail_url").asString }
                                                        "title" { m.get("name").asString }
                                                        "type" { m.get("type").asString }
                                                        "url" { m.get("url").asString }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
            }
        } else {
            gqlObject("VisitReviewSectionStandard", "VisitReviewSection") {
                "title" { title }
                "subsections" {
                    answers.map { answer ->
                        gqlObject("VisitReviewSubsectionStandard", "VisitReviewSubsection") {
                            "title" { answer.get("title")?.asString.orEmpty() }
                            "rows" {
                                listOf(gqlObject("VisitReviewSubsectionRowStandardOneColumn", "VisitReviewSubsectionRow") {
                                    "view" { gqlObject("VisitReviewViewContentLabelsList", "VisitReviewView") { "values" { answerValues(answer) } } }
                                })
                            }
                        }
                    }
                }
            }
        }
    }
    return gqlObject("VisitReview") { "sectionsList" { gqlObject("VisitReviewSectionsList") { "sections" { sections } } } }
}

private fun com.google.gson.JsonArray?.orEmpty(): List<com.google.gson.JsonElement> = this?.toList() ?: emptyList()

/** An answer's values as the review lists them: its text, its chosen options' texts or its entries. */
private fun answerValues(answer: com.google.gson.JsonObject): List<String> = when {
    answer.has("text") -> listOf(answer.get("text").asString)
    answer.has("potential_answers") -> answer.getAsJsonArray("potential_answers").map { it.asJsonObject.get("text").asString }
    answer.has("answers") -> answer.getAsJsonArray("answers").map { it.asString }
    else -> emptyList()
}

private fun visitList(visits: List<GqlObject>) = gqlObject("VisitList") { "visits" { visits } }

/** visit(id) */
fun Caller.visitRoot(args: Args): GqlObject = visit(visibleVisit(args.require("id")))

/** visitLayoutsForPatientInitiatedVisits: the layouts of the practices the patient's organization is connected with (or of the practice named). */
fun Caller.visitLayoutsForPatientInitiatedVisits(args: Args): GqlObject {
    requireAccount()
    val organization = data.organizations[args.require("organizationID")] ?: throw GqlError("Organization '${args.string("organizationID")}' not found")
    val practices = if (organization.isProvider) listOf(organization.id) else data.patients.connections[organization.id].orEmpty()
    return visitList(data.patients.visitLayouts.values.filter { it.organizationId in practices }.map { layout ->
        gqlObject("Visit", "Node") {
            "id" { layout.id }
            "name" { layout.name }
        }
    })
}

/** visitAutocompleteSearch: the entries of the question's source whose title starts a word with the query. */
fun Caller.visitAutocompleteSearch(args: Args): List<GqlObject> {
    requireAccount()
    val query = args.require("query").trim().lowercase()
    return data.patients.autocompleteSources[args.string("source").orEmpty()].orEmpty()
        .filter { (title, _) -> title.lowercase().split(' ', '-', '(').any { it.startsWith(query) } }
        .mapIndexed { i, (title, subtitle) ->
            gqlObject("VisitAutocompleteSearchResult") {
                "id" { "${args.string("source")}-$i" }
                "title" { title }
                "subtitle" { subtitle }
            }
        }
}

/** patientInitiatedVisitDrafts: the patient's visits not yet submitted. */
fun Caller.patientInitiatedVisitDrafts(args: Args): GqlObject {
    val entity = patientEntity()
    return visitList(data.patients.visits.values.filter { it.patientEntityId == entity.id && it.submittedAt == null }.map { visit(it) })
}

/** createVisit: the patient starts a visit from a layout of a connected practice. */
fun Caller.createVisit(input: Args): GqlObject {
    val entity = patientEntity()
    val connected = data.patients.connections[entity.organizationId].orEmpty()
    val layout = data.patients.visitLayouts[input.require("visitLayoutID")]?.takeIf { it.organizationId in connected }
    val visit = layout?.let { PatientVisit(data.newId("visit"), it.id, entity.id, input.string("threadID")?.ifEmpty { null }).apply { patientInitiated = true } }
    visit?.let { data.patients.visits[it.id] = it }
    return gqlObject("CreateVisitPayload") {
        "success" { visit != null }
        "errorCode" { if (visit == null) "INVALID_VISIT_LAYOUT_ID" else null }
        "errorMessage" { if (visit == null) "This visit is not available" else null }
        "visit" { visit?.let { visit(it) } }
    }
}

/** deleteVisit: the patient drops a visit not yet submitted. */
fun Caller.deleteVisit(input: Args): GqlObject {
    val visit = visibleVisit(input.require("visitID"))
    val deleted = visit.submittedAt == null && data.entities[visit.patientEntityId]?.accountId == account?.id
    if (deleted) data.patients.visits.remove(visit.id)
    return gqlObject("DeleteVisitPayload") {
        "success" { deleted }
        "errorCode" { if (deleted) null else "VISIT_ALREADY_SUBMITTED" }
        "errorMessage" { if (deleted) null else "This visit can no longer be deleted" }
    }
}

/** submitVisitAnswers: one answer (the JSON the intake engine wrote, naming its question) of a visit not yet submitted. */
fun Caller.submitVisitAnswers(input: Args): GqlObject {
    val visit = visibleVisit(input.require("visitID"))
    val json = input.require("answersJSON")
    val questionId = runCatching { com.google.gson.JsonParser.parseString(json).asJsonObject.get("question_id")?.asString }.getOrNull()
    val accepted = visit.submittedAt == null && questionId != null
    if (accepted) visit.answers[questionId!!] = json
    return gqlObject("SubmitVisitAnswersPayload") {
        "success" { accepted }
        "errorCode" { if (accepted) null else "VISIT_ALREADY_SUBMITTED" }
        "errorMessage" { if (accepted) null else "The answer could not be saved" }
        "errorQuestionIDs" { listOfNotNull(questionId.takeIf { !accepted }) }
    }
}

/** submitVisit: the patient submits the visit with the answers saved. */
fun Caller.submitVisit(input: Args): GqlObject {
    val visit = visibleVisit(input.require("visitID"))
    val submitted = visit.submittedAt == null
    if (submitted) visit.submittedAt = data.clock()
    if (submitted) data.postVisitSubmitted(visit)
    return gqlObject("SubmitVisitPayload") {
        "success" { submitted }
        "errorCode" { if (submitted) null else "VISIT_ALREADY_SUBMITTED" }
        "errorMessage" { if (submitted) null else "This visit was already submitted" }
        "errorQuestionIDs" { emptyList<String>() }
        "thread" { visit.threadId?.let(data.threads::get)?.let { thread(it) } }
    }
}

/** The visit's thread (if any) gets the patient's event "... submitted a visit", whose link opens the visit. */
fun ServerData.postVisitSubmitted(visit: PatientVisit) {
    val thread = visit.threadId?.let(threads::get) ?: return
    val patient = entities.getValue(visit.patientEntityId)
    val text = "${patient.displayName} submitted a visit: ${patients.visitLayouts.getValue(visit.layoutId).name}"
    addMessage(thread, patient, text).activityEvent = text to "https://${patients.appLinkHost}/thread/${thread.id}/visit/${visit.id}"
}

/** triageVisit: the visit is triaged out (sent on to the practice without finishing). */
fun Caller.triageVisit(input: Args): GqlObject {
    val visit = visibleVisit(input.require("visitID"))
    visit.triaged = true
    return gqlObject("TriageVisitPayload") {
        "success" { true }
        "errorCode" { null }
        "errorMessage" { null }
        "thread" { visit.threadId?.let(data.threads::get)?.let { thread(it) } }
    }
}
