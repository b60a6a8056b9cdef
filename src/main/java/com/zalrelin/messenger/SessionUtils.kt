/*
 * Keeps the in-memory Session in step with the server and with one Realm-stored JSON copy, and
 * answers questions about the signed-in account and its organization. updateMe and
 * updateAllSettings fetch through Api and write into Session only when the response succeeds,
 * while their Silent variants log and swallow any exception. saveSession writes the session to
 * Realm, and restoreSessionIfMissing reads it back only when no account is in memory. The
 * remaining helpers read Session to check contact provisioning, admin status, other team members,
 * query tokens and how recent the signup is.
 */
package com.zalrelin.messenger

import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.SettingsInput
import com.zalrelin.messenger.communication.network.responses.Entity
import com.zalrelin.messenger.communication.network.responses.PatientOrganization
import com.zalrelin.messenger.communication.network.responses.ProviderAccount
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.SharedPrefs
import com.zalrelin.messenger.utils.executeOnRealm
import io.realm.Realm
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber
import com.zalrelin.messenger.communication.network.responses.ContactType as ResponseContactType

object SessionUtils {
    private fun persistSessionToRealm(
        session: Session.SessionData,
        realm: Realm,
    ) {
        // Deleting every stored row before inserting keeps at most one RealmSession, so
        // restoreSessionFromRealm's findFirst always sees the latest save.
        realm.delete(RealmSession::class.java)
        realm.insert(RealmSession(JsonUtils.toJson(session)))
    }

    suspend fun updateMe() {
        val thisUserNow = Api.getService().meNow()
        if (thisUserNow.isSuccess) {
            val me = thisUserNow.data?.me
            // A missing data block or referral metadata counts as referrals not allowed.
            val allowReferrals = thisUserNow.data?.referralMetadata?.allowReferrals ?: false
            if (me != null) {
                // The session is rebuilt only when the call succeeds and returns a user; in every
                // other case the existing session is left untouched.
                Session.createSession(
                    me.account,
                    me.clientEncryptionKey,
                    me.intercomToken,
                    allowReferrals,
                )
            } else {
                return
            }
        } else {
            return
        }
    }

    fun isSignedOut(): Boolean =
        if (Session.hasSession().not()) {
            true
        } else {
            // A session object with no account still counts as signed out.
            Session.getAccount() == null
        }

    private fun isProvisionedFor(type: ContactType): Boolean =
        when (type) {
            ContactType.PHONE -> ContactUtils.hasPhoneContact()
            ContactType.EMAIL -> ContactUtils.hasEmailContact()
            ContactType.FAX -> ContactUtils.hasFaxContact()
            else -> true
        }

    suspend fun updateAllSettings() {
        val organizationId = Session.getOrganizationId()
        // Without a matching organization nothing is requested and the stored settings stay as
        // they were.
        val organization = Session.findOrganization(organizationId) ?: return
        val phoneContactInfo = ContactUtils.findProvisionedContact(organization.contacts, ResponseContactType.PHONE)
        val hasPhone = phoneContactInfo != null
        val phoneNumber = phoneContactInfo?.value
        val entityId = Session.getEntityId()
        val inputs =
            arrayOf(
                SettingsInput("receive_notifications", null, entityId),
                SettingsInput(
                    "send_calls_to_voicemail",
                    phoneNumber,
                    organizationId!!,
                ),
                SettingsInput("team_notification_preference", null, entityId),
                SettingsInput(
                    "patient_notification_preference",
                    null,
                    entityId,
                ),
                SettingsInput(
                    "transcribe_voicemail",
                    null,
                    organizationId,
                ),
                SettingsInput(
                    "notify_of_internal_message",
                    null,
                    entityId,
                ),
                SettingsInput(
                    "notify_of_teammate_message_to_patient",
                    null,
                    entityId,
                ),
                SettingsInput(
                    "available_to_receive_calls",
                    null,
                    entityId,
                ),
            )
        val allSettings = Api.getService().allSettingNow(organizationId, true, hasPhone, inputs)
        if (allSettings.isSuccess) {
            allSettings.let { Session.setAllSettings(it) }
        }
    }

    suspend fun updateAllSettingsSilent() {
        try {
            updateAllSettings()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    suspend fun updateMeSilent() {
        try {
            updateMe()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    suspend fun awaitHasProviderProvisionedOfType(type: ContactType): Boolean {
        if (isProvisionedFor(type)) {
            return true
        }
        // The cached check runs first so the network is used only on a miss; both refreshes run in
        // parallel and both are awaited before re-checking. Because the Silent variants swallow
        // errors, a failed refresh just leads to a re-check against unchanged data.
        coroutineScope {
            listOf(
                launch { updateMeSilent() },
                launch { EndpointUtils.refreshEndpointsSilent() },
            ).joinAll()
        }
        return isProvisionedFor(type)
    }

    private fun restoreSessionFromRealm(realm: Realm) {
        val realmSession = realm.where(RealmSession::class.java).findFirst() as RealmSession?
        if (realmSession == null || realmSession.json.length == 0) {
            return
        }
        val sessionData = JsonUtils.fromJson(realmSession.json, Session.SessionData::class.java)
        // Only the account is restored; the SessionData is rebuilt from the account alone, so
        // other saved fields are not applied.
        Session.updateAccount(Session.SessionData(sessionData.account).account)
    }

    private fun persistSessionAsync(
        session: Session.SessionData,
        realm: Realm,
    ) {
        // The write runs in a background Realm transaction, so saveSession returns before the row
        // is stored.
        realm.executeTransactionAsync { realm ->
            persistSessionToRealm(session, realm)
        }
    }

    /**
     * Falls back to 1 when the organization is not a provider organization or has no count.
     */
    fun getActiveProviderCount(): Int = getProviderOrganization()?.activeProviderCount ?: 1

    fun getProviderOrganization(): ProviderOrganization? = Session.getOrganization() as? ProviderOrganization

    fun getPatientOrganization(): PatientOrganization? = Session.getOrganization() as? PatientOrganization

    fun getProviderAccount(): ProviderAccount? = Session.getAccount() as? ProviderAccount

    fun isCurrentEntityAdmin(): Boolean = Session.getEntity()?.isAdmin == true

    fun Entity.isCurrentUser(): Boolean = id == Session.getEntityId()

    fun Entity.isNotCurrentUser(): Boolean = !isCurrentUser()

    fun Entity.isIndividual(): Boolean = !isGroup

    fun hasOtherIndividualEntity(): Boolean =
        getProviderOrganization()?.entities?.any { it.isIndividual() && it.isNotCurrentUser() } ?: false

    fun hasNoOtherIndividualEntity(): Boolean = !hasOtherIndividualEntity()

    fun noOtherEntityIsAdmin(): Boolean {
        // A non-admin current user always gets false, as does a missing provider organization or
        // entity list.
        if (!isCurrentEntityAdmin()) return false

        return getProviderOrganization()
            ?.entities
            ?.let { entities -> entities.firstOrNull { it.isNotCurrentUser() && it.isAdmin } == null } ?: false
    }

    fun ProviderOrganization.setAllowShowMessageDeletionAndRestoration(allowShowMessageDeletionAndRestoration: Boolean) {
        this.allowShowMessageDeletionAndRestoration = allowShowMessageDeletionAndRestoration
    }

    fun hasPhoneOrFaxContact(): Boolean {
        val contacts = Session.getOrganization().contacts

        return contacts.any { it.type == ResponseContactType.PHONE || it.type == ResponseContactType.FAX }
    }

    fun String.isArchivedQuery(): Boolean = contains("is:archived")

    /**
     * 60 × 60 × 1000 = 3,600,000 milliseconds, one hour.
     */
    private const val TIME_DIFF_IN_MILLISECONDS_TO_SHOW_LEAVE_FEEDBACK = 60L * 60 * 1000

    fun isRecentSignup(): Boolean {
        // A missing preference reads as 0, making the elapsed time the whole epoch time, far above
        // one hour, so the result is false.
        val signUpTimeMillis = SharedPrefs.getLong("signup_time", 0)
        return (System.currentTimeMillis() - signUpTimeMillis < TIME_DIFF_IN_MILLISECONDS_TO_SHOW_LEAVE_FEEDBACK)
    }

    /**
     * Checks for the unresolved-page include anywhere in the query as a substring.
     */
    fun matchesCurrentUserQuery(query: String): Boolean = query.contains(Session.createUnresolvedPageQuery().includes.orEmpty())

    /**
     * Unlike matchesCurrentUserQuery, this matches only a whole space-separated token equal to the
     * team query's include.
     */
    fun hasCurrentUserToken(query: String): Boolean = query.split(" ", ignoreCase = true).contains(Session.createTeamQuery().includes.orEmpty())

    /**
     * Restores the session from Realm if it's not already in memory.
     */
    fun restoreSessionIfMissing() {
        // An account already in memory wins, so Realm is read only after it is lost, for example
        // on a fresh process.
        if (Session.getAccount() != null) return

        executeOnRealm { realm ->
            restoreSessionFromRealm(realm)
        }
    }

    /**
     * Saves the given session to Realm.
     */
    fun saveSession(session: Session.SessionData) {
        executeOnRealm { realm -> persistSessionAsync(session, realm) }
    }
}
