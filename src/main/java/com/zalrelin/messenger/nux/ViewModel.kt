/*
 * Runs the account-creation onboarding flow: it decides whether the user arrived with an invite,
 * sends and checks phone or email verification codes, and creates a patient or provider account
 * through AccountCreationRepository. Results reach fragments as one-shot Event values in LiveData
 * and reach composables as Compose state; failures become an Error on `error`, which can name a
 * screen to pop back to. Whether the flow counts as patient or provider is read from FlowDataCache
 * entries and the detected invite, and FlowDataCache is written to and restored from the
 * SavedStateHandle under "flow-data". Every repository call made here sends accountInviteClientId
 * so the server can tie the steps together, and re-associating or re-confirming an invite swaps
 * that id.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.utils.Event
import app.error.DetailedException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.UUID

@Keep @HiltViewModel class ViewModel @Inject constructor(private val savedState: SavedStateHandle, internal val accountCreationRepository: AccountCreationRepository) : BaseViewModel() {

    /**
     * Write-once: the setter throws IllegalStateException if a value is already stored, so a
     * second successful invite in handleAssociateInviteResponse would throw; re-association leaves
     * it as is.
     */
    var detectedInviteResponse: InviteResponse? = null
        private set(value) {
            if (field != null) {
                throw IllegalStateException("can't modify invite once set")
            }
            field = value
        }

    /**
     * Set from a successful invite, cleared by reAssociateAccountInviteClientId and rebuilt by
     * reConfirmInviteAssociation.
     */
    var inviteData: InviteData? = null

    val startFlow = MutableLiveData<Event<StartFlow>>()
    val accountCreated = MutableLiveData<Event<AccountCreatedEvent>>()
    val checkVerificationCodeResponse = MutableLiveData<Event<CheckVerificationCodeMutation.CheckVerificationCode>>()
    /**
     * Holds the message from the latest successful phone or email verification request; it is not
     * cleared on failure.
     */
    var twoFAVerificationMessage: String = ""
    val findProviderResponse = MutableLiveData<Event<AssociateInvite>>()
    val showToast = MutableLiveData<Event<Int>>()

    /**
     * Compose mirrors of the account creation result; both stay set until resetAccountCreatedState
     * clears them.
     */
    var accountCreatedState: AccountCreatedEvent? by mutableStateOf(null)
    var accountCreationError: Exception? by mutableStateOf(null)

    var codeSentOnEmail: Boolean by mutableStateOf(false)
    var codeAlreadySentOnEmail: Boolean by mutableStateOf(false)
    var codeSentOnEmailError: Boolean by mutableStateOf(false)

    val codeSent = MutableLiveData<Event<Unit>>()

    /**
     * Refers to FlowDataCache itself rather than a new instance per view model, so its entries are
     * not owned by this view model.
     */
    val flowData = FlowDataCache
    val error = MutableLiveData<Event<Error>>()

    /**
     * Called when state is saved, so the bundle holds whatever FlowDataCache contains at that
     * moment.
     */
    val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        flowData.toBundle()
    }
    /**
     * Restoring comes before registering the provider, so entries saved before the process died
     * are put back into FlowDataCache ahead of the next save.
     */
    init {
        savedState.get<Bundle>("flow-data")?.let { flowData.putBundle(it) }
        savedState.setSavedStateProvider("flow-data", savedStateProvider)
    }

    /**
     * Becomes true when the invite association is undone and false again when it is re-confirmed.
     */
    var forceCreateOrg = false
        private set

    // Generated at init for use over the course of an account creation flow.
    internal var accountInviteClientId = UUID.randomUUID().toString()

    // Latest referring params, bounded by a 3 second timeout.
    internal suspend fun getLatestReferringParams(): JSONObject? {
        // Yields null if 3000 ms pass before the coroutine returns.
        return withTimeoutOrNull(3000, LatestReferringParamsCoroutine())
    }

    /**
     * An UNKNOWN invite type, a non-null errorCode or success false all start the not-invited
     * flow; only a successful invite is recorded, paired with the current client id, before the
     * invited flow starts. For example, a provider invite with no errorCode but success false
     * still goes to startNotInvitedFlow.
     */
    internal fun handleAssociateInviteResponse(invite: AssociateInvite) {
        when (invite.inviteType) {
            InviteType.UNKNOWN -> startNotInvitedFlow()
            else -> when {
                invite.errorCode != null -> startNotInvitedFlow()
                invite.success -> {
                    detectedInviteResponse = InviteResponse(invite, accountInviteClientId)
                    inviteData = InviteData(invite.verifyPhoneNumber, invite.inviteEmail)
                    startInvitedFlow(invite)
                }
                else -> startNotInvitedFlow()
            }
        }
    }

    /**
     * Replaces the account invite client id with a freshly generated one.
     */
    private fun resetAssociatedAccountInviteId() {
        accountInviteClientId = UUID.randomUUID().toString()
    }

    private fun startInvitedFlow(invite: AssociateInvite) {
        startFlow.value = Event(StartFlow(invite))
    }

    internal fun startNotInvitedFlow() {
        startFlow.value = Event(StartFlow(null))
    }

    /**
     * Sends both flow flags to the repository; on failure the error asks to pop back to
     * enterMobileNumberFragment.
     */
    fun verifyPhoneNumber(phone: String, callWithCode: Boolean = false) = viewModelScope.launchAndTrackProgress {
        try {
            val response = accountCreationRepository.verifyPhoneNumber(accountInviteClientId, phone, callWithCode, isProviderFlow(), isPatientFlow())
            twoFAVerificationMessage = response.message
            // The toast text follows whether a call was asked for instead of a text.
            showToast.value = if (response.callWithCode) {
                Event(R.string.you_will_receive_a_call)
            } else {
                Event(R.string.verification_code_sent)
            }

            // Emitted after the toast, and only when the request did not throw.
            codeSent.value = Event(Unit)
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            error.value = Event(createError(e, R.id.enterMobileNumberFragment))
        }
    }

    /**
     * A successful response is published; a failed one with an errorMessage is rethrown as
     * DetailedException so it lands in the catch and becomes an error event; a failed one with no
     * errorMessage emits nothing.
     */
    fun checkVerificationCodeForEmail(code: String, email: String) = viewModelScope.launchAndTrackProgress {
        try {
            val response = accountCreationRepository.checkVerificationCodeForEmail(accountInviteClientId, email, code, isProviderFlow(), isPatientFlow())
            if (response.success) {
                checkVerificationCodeResponse.value = Event(response)
            } else if (response.errorMessage != null) {
                throw DetailedException(response.errorMessage, response.errorCode)
            }
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            error.value = Event(createError(e))
        }
    }

    /**
     * Same outcome rules as the email check: success publishes, a failure with a message becomes
     * an error, a failure without one is silent.
     */
    fun checkVerificationCodeForPhone(code: String, phone: String) = viewModelScope.launchAndTrackProgress {
        try {
            val response = accountCreationRepository.checkVerificationCodeForPhone(accountInviteClientId, phone, code, isProviderFlow(), isPatientFlow())
            if (response.success) {
                checkVerificationCodeResponse.value = Event(response)
            } else if (response.errorMessage != null) {
                throw DetailedException(response.errorMessage, response.errorCode)
            }
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            error.value = Event(createError(e))
        }
    }

    /**
     * Publishes the result twice, as a one-shot event and as Compose state, both built from the
     * returned accountType; a failure sets both the error event and accountCreationError.
     */
    fun createPatientAccount() = viewModelScope.launchAndTrackProgress {
        try {
           val response = accountCreationRepository.createPatientAccount(accountInviteClientId)
            accountCreated.value = Event(AccountCreatedEvent(response.accountType))
            accountCreatedState = AccountCreatedEvent(response.accountType)
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            error.value = Event(createError(e))
            accountCreationError = e
        }
    }

    /**
     * Mirrors createPatientAccount, calling the provider endpoint instead.
     */
    fun createProviderAccount() = viewModelScope.launchAndTrackProgress {
        try {
            val response = accountCreationRepository.createProviderAccount(accountInviteClientId)
            accountCreated.value = Event(AccountCreatedEvent(response.accountType))
            accountCreatedState = AccountCreatedEvent(response.accountType)

        } catch (e: Exception) {
            timber.log.Timber.d(e)
            error.value = Event(createError(e))
            accountCreationError = e
        }
    }

    /**
     * Hands the whole detection to DetectInviteCodeCoroutine together with this view model.
     */
    fun detectInviteCode(inviteCodeFromDeepLink: Boolean, paramsInviteCode: String) = viewModelScope.launchAndTrackProgress(block = DetectInviteCodeCoroutine(paramsInviteCode, this, inviteCodeFromDeepLink))

    /**
     * Sends the token with the current client id, so a later re-association changes the id used by
     * the next lookup.
     */
    fun findProvider(token: String) = viewModelScope.launchAndTrackProgress {
       try {
           val input = AssociateInviteInput(
               token = token,
               accountInviteClientID = Optional.present(accountInviteClientId)
           )
           val response = accountCreationRepository.findProvider(input)
           findProviderResponse.value = Event(response)
       } catch (e: Exception) {
           timber.log.Timber.d(e)
           error.value = Event(createError(e))
       }
    }

    /**
     * Checks the FlowDataCache entry first, patient before provider, and falls back to the type of
     * the detected invite; it returns null if neither says anything.
     */
    fun getDetectedInviteType(): InvitationType? {
        return if (flowData.get(KEY_DETECTED_INVITE_TYPE) == R.id.patient) {
            InvitationType.INVITED_AS_PATIENT
        } else if (flowData.get(KEY_DETECTED_INVITE_TYPE) == R.id.provider) {
            InvitationType.INVITED_AS_PROVIDER
        } else {
            detectedInviteResponse?.invite?.inviteType?.toInvitedState()
        }
    }

    fun isInviteDetected() = detectedInviteResponse != null

    /**
     * True if any of the three sources says patient; isProviderFlow checks the same sources, so
     * both can be true, for example with a patient account choice and a provider invite, and the
     * repository receives both flags.
     */
    fun isPatientFlow() = flowData.get(KEY_ACCOUNT_TYPE_CHOICE) == R.id.patient ||
            flowData.get(KEY_DETECTED_INVITE_TYPE) == R.id.patient ||
            detectedInviteResponse?.invite?.inviteType?.toInvitedState() == InvitationType.INVITED_AS_PATIENT

    fun isProviderFlow() = flowData.get(KEY_ACCOUNT_TYPE_CHOICE) == R.id.provider ||
            flowData.get(KEY_DETECTED_INVITE_TYPE) == R.id.provider ||
            detectedInviteResponse?.invite?.inviteType?.toInvitedState() == InvitationType.INVITED_AS_PROVIDER

    /**
     * detectedInviteResponse is kept, so its stored client id can later be handed to
     * reConfirmInviteAssociation.
     */
    fun reAssociateAccountInviteClientId() {
        // Undo association of the detected invite with this view model
        // by resetting the account invite client id
        resetAssociatedAccountInviteId()

        inviteData = null
        forceCreateOrg = true
    }

    /**
     * Restores the client id that was current when the invite was detected and rebuilds inviteData
     * from that invite.
     */
    fun reConfirmInviteAssociation(inviteResponse: InviteResponse) {
        accountInviteClientId = inviteResponse.accountInviteClientId
        inviteData = InviteData(inviteResponse.invite.verifyPhoneNumber, inviteResponse.invite.inviteEmail)
        forceCreateOrg = false
    }

    /**
     * Clears both result values so a composable does not react to an old success or failure again.
     */
    fun resetAccountCreatedState() {
        accountCreatedState = null
        accountCreationError = null
    }

    /**
     * Clears all three email flags together; verifyEmailForAccountCreation sets only
     * codeSentOnEmail and codeSentOnEmailError.
     */
    fun resetCodeSentOnEmail() {
        codeSentOnEmail = false
        codeAlreadySentOnEmail = false
        codeSentOnEmailError = false
    }

    /**
     * On success sets codeSentOnEmail; on failure sets codeSentOnEmailError, clears
     * codeSentOnEmail and asks to pop back to enterEmailAddressFragment.
     */
    fun verifyEmailForAccountCreation(email: String) = viewModelScope.launchAndTrackProgress {
        try {
            val response = accountCreationRepository.verifyEmailForAccountCreation(accountInviteClientId, email, isProviderFlow(), isPatientFlow())
            twoFAVerificationMessage = response.message
            showToast.value = Event(R.string.verification_code_sent)
            codeSent.value = Event(Unit)
            codeSentOnEmail = true
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            codeSentOnEmailError = true
            codeSentOnEmail = false
            error.value = Event(createError(e, R.id.enterEmailAddressFragment))
        }
    }

    /**
     * A null invite means the not-invited flow.
     */
    data class StartFlow(
        val invite: AssociateInvite?
    )

    /**
     * Pairs the invite with the client id that was current when it was detected.
     */
    data class InviteResponse(
        val invite: AssociateInvite,
        val accountInviteClientId: String
    )

    data class InviteData(
        val verifyPhoneNumber: Boolean,
        val inviteEmail: String?
    )

    data class AccountCreatedEvent(
        val accountType: AccountType
    )

    companion object {
        // Keys
        const val KEY_ACCOUNT_TYPE_CHOICE = "accountTypeChoice"
        const val KEY_EMAIL_ADDRESS_VERIFIED = "emailAddressVerified"
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "password"
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_LAST_NAME = "lastName"
        const val KEY_DOB = "dob"
        const val KEY_MOBILE_NUMBER = "mobileNumber"
        const val KEY_CLINIC_NAME = "clinicName"
        const val KEY_PROVIDER_ORGANIZATION_CHOICE = "providerOrganizationTypeChoice"
        const val KEY_PROVIDER_ON_SPRUCE_CHOICE = "providerOnSpruce"
        const val KEY_ACCOUNT_CREATED_TYPE = "accountCreatedType"
        /**
         * Stores R.id.patient or R.id.provider and takes precedence over the invite response in
         * getDetectedInviteType.
         */
        const val KEY_DETECTED_INVITE_TYPE = "detectedInviteType"
        const val KEY_EMAIL_ADDRESS_TO_VERIFY = "emailAddressToVerify"
        const val KEY_TITLE = "title"
        const val KEY_GENDER = "gender"
        const val KEY_GENDER_OTHER = "genderOther"
        const val KEY_GENDER_OTHER_PRONOUN = "genderOtherPronoun"

        const val KEY_MOBILE_NUMBER_VERIFIED = "mobileNumberVerified"

        //Invite Tokens
        const val INVITE_TOKEN = "invite_token"

        const val NEXT_ACTION = "next_action"

        /**
         * popBackStackTo is a destination id to return to, or null; finishFlow is null unless a
         * caller passes it.
         */
        data class Error(val e: Exception, val popBackStackTo: Int?, val finishFlow: Boolean?)

        fun createError(e: Exception, popBackStackTo: Int? = null, finishFlow: Boolean? = null): Error {
            return Error(e, popBackStackTo, finishFlow)
        }

        /**
         * Bundle.getInt gives 0 when NEXT_ACTION is absent, so a bundle not built by
         * createNextActionBundle reads as 0.
         */
        fun getNextAction(args: Bundle): Int {
            return args.getInt(NEXT_ACTION)
        }

        /**
         * Builds the bundle that getNextAction reads back.
         */
        fun createNextActionBundle(nextAction: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(NEXT_ACTION, nextAction)
            return bundle
        }
    }
}
