// Stand-in server: the patient side. A patient's own organization (a PatientOrganization) is
// connected to the practices that care for them; each practice offers its get-care links. The
// patient edits their name and details ("About me") and their dark-mode preference.
package com.zalrelin.messenger.stubs.server

/** The patient area's part of the server's data. */
class PatientData {
    /** patient organization id to the ids of the practices (provider organizations) it is connected with. */
    val connections = LinkedHashMap<String, MutableList<String>>()

    /** practice id to its get-care links (title to url). */
    val getCareLinks = LinkedHashMap<String, MutableList<Pair<String, String>>>()

    /** patient organization id to its dark-mode preference on phones and tablets. */
    val darkMode = LinkedHashMap<String, String>()
}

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
