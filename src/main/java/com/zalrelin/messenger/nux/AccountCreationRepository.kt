/*
 * Drives the network side of sign-up: attaching attribution and invites, sending phone or email
 * verification codes, checking codes and creating accounts. Every public method starts its work
 * with async in the application-wide scope and awaits it, so the caller suspends while the job
 * itself belongs to that scope rather than to the caller's. The send-verification steps write
 * tokens into FlowDataCache keyed by the phone number or email, and provider account creation
 * later reads those tokens, the entered fields and the verified flags back from the same cache, so
 * verification has to come before creation. Apart from attribution alone, failures travel as a
 * Result and are rethrown to the caller.
 */
package com.zalrelin.messenger.nux

import app.error.DetailedException
import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SpruceApplication
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.CursorSpec
import com.zalrelin.messenger.communication.network.requests.CreateProviderAccountInput
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForAccountCreationInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberInput
import com.zalrelin.messenger.domain.interactor.AssociateAttributionAndInviteInteractor
import com.zalrelin.messenger.domain.interactor.AssociateAttributionInteractor
import com.zalrelin.messenger.domain.interactor.AssociateInviteInteractor
import com.zalrelin.messenger.domain.interactor.CheckVerificationCodeUseCase
import com.zalrelin.messenger.domain.interactor.VerifyAccountCreationEmailUseCase
import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumberForAccountCreationUseCase
import com.zalrelin.messenger.utils.AnalyticsReset
import com.zalrelin.messenger.utils.AppStateCleaner
import com.zalrelin.messenger.utils.ResponseUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no per-flow state of its own: apart from the injected use cases and the lazily resolved
 * scope, everything a sign-up needs lives in FlowDataCache.
 */
class AccountCreationRepository @Inject constructor(
    private val associateAttributionUseCase: AssociateAttributionInteractor,
    private val associateAttributionAndInvite: AssociateAttributionAndInviteInteractor,
    private val associateInviteUseCase: AssociateInviteInteractor,
    private val verifyPhoneNumberForAccountCreation: VerifyPhoneNumberForAccountCreationUseCase,
    private val verifyEmailForAccountCreation: VerifyAccountCreationEmailUseCase,
    internal val checkVerificationCodeUseCase: CheckVerificationCodeUseCase,
) {

    /**
     * Resolved on first use, so SpruceApplication.appScope must be ready before any method here
     * runs. Jobs started in it are children of that scope, not of the awaiting coroutine.
     */
    private val scope by lazy { SpruceApplication.appScope }

    /**
     * Returned by both send-verification paths. destination echoes the phone or email passed in,
     * and callWithCode stays false for email because only the phone path sets it.
     */
    data class VerificationResult(
        val destination: String,
        val message: String,
        val channel: VerificationChannel,
        val callWithCode: Boolean = false,
    )

    enum class VerificationChannel { PHONE, EMAIL }

    data class AccountCreatedResult(val accountType: AccountType)

    /**
     * collect() drains the whole flow. Any exception is logged at debug level and dropped, so a
     * failed attribution never reaches the caller and the await simply returns.
     */
    suspend fun associateAttribution(input: AssociateAttributionInput) {
        scope.async {
            try {
                associateAttributionUseCase.execute(input).collect()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }.await()
    }

    /**
     * Sends attribution and invite as one mutation and returns the invite fragment from the first
     * emitted response. A response without data or without the nested invite becomes an
     * IllegalStateException, and an empty flow makes first() throw. runCatching captures either
     * one, and getOrThrow rethrows it in the caller.
     */
    suspend fun associateAttributionAndInvite(input: AssociateAttributionInput, inviteInput: AssociateInviteInput): AssociateInvite {
        return scope.async {
            runCatching {
                val response = associateAttributionAndInvite.execute(AssociateAttributionAndInviteMutation(input, inviteInput)).first()
                response.data?.associateInvite?.associateInvite
                    ?: throw IllegalStateException("Associate attribution and invite response missing")
            }
        }.await().getOrThrow()
    }

    /**
     * Same shape and failure handling as the combined call above, but sends only the invite input.
     */
    suspend fun associateInvite(inviteInput: AssociateInviteInput): AssociateInvite {
        return scope.async {
            runCatching {
                val response = associateInviteUseCase.execute(inviteInput).first()
                response.data?.associateInvite?.associateInvite
                    ?: throw IllegalStateException("Associate invite response missing")
            }
        }.await().getOrThrow()
    }

    /**
     * Asks the server to send a code by SMS or call. On success the returned token is cached under
     * the phone string, where provider creation looks for it later.
     */
    suspend fun verifyPhoneNumber(accountInviteClientId: String, phone: String, callWithCode: Boolean, isProviderFlow: Boolean, isPatientFlow: Boolean): VerificationResult {
        // The block returns a Result, which getOrThrow() unwraps.
        return scope.async(
            block = VerifyPhoneCoroutine(accountInviteClientId, callWithCode, isProviderFlow, isPatientFlow, phone, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    /**
     * Email counterpart of verifyPhoneNumber. Unlike the phone path, it succeeds even when the
     * server returns no token, and the cache is then left untouched.
     */
    suspend fun verifyEmailForAccountCreation(accountInviteClientId: String, email: String, isProviderFlow: Boolean, isPatientFlow: Boolean): VerificationResult {
        return scope.async(
            block = VerifyEmailCoroutine(accountInviteClientId, isProviderFlow, isPatientFlow, email, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    /**
     * Checks a code the user typed for a phone. async invokes the block object with the
     * application scope, and its Result is unwrapped here.
     */
    suspend fun checkVerificationCodeForPhone(
        accountInviteClientId: String,
        phone: String,
        code: String,
        isProviderFlow: Boolean,
        isPatientFlow: Boolean,
    ): CheckVerificationCodeMutation.CheckVerificationCode {
        return scope.async(
            block = VerifyPhoneCodeContinuation(phone, accountInviteClientId, isProviderFlow, isPatientFlow, code, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    /**
     * Email twin of checkVerificationCodeForPhone, with the arguments handed to its block in the
     * same order.
     */
    suspend fun checkVerificationCodeForEmail(
        accountInviteClientId: String,
        email: String,
        code: String,
        isProviderFlow: Boolean,
        isPatientFlow: Boolean,
    ): CheckVerificationCodeMutation.CheckVerificationCode {
        return scope.async(
            block = VerifyEmailCodeContinuation(email, accountInviteClientId, isProviderFlow, isPatientFlow, code, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    /**
     * Runs the same use case with the same input type as associateInvite; only the failure message
     * differs.
     */
    suspend fun findProvider(inviteInput: AssociateInviteInput): AssociateInvite {
        return scope.async {
            runCatching {
                val response = associateInviteUseCase.execute(inviteInput).first()
                response.data?.associateInvite?.associateInvite
                    ?: throw IllegalStateException("find provider response missing")
            }
        }.await().getOrThrow()
    }

    /**
     * Builds and submits the provider account from values gathered earlier in the flow. It throws
     * unless a cached token exists for a channel that is also marked verified.
     */
    suspend fun createProviderAccount(
        accountInviteClientId: String,
    ): AccountCreatedResult {
        return scope.async(
            block = CreateProviderAccountCoroutine(accountInviteClientId)
        ).await().getOrThrow()
    }

    suspend fun createPatientAccount(accountInviteClientId: String): AccountCreatedResult {
        return scope.async(
            block = CreatePatientAccountContinuation(accountInviteClientId)
        ).await().getOrThrow()
    }



    /**
     * Written as a suspend function type so an instance can be passed straight to async as its
     * block. The scope parameter is not used.
     */
    private class CreateProviderAccountCoroutine(
        private val accountInviteClientId: String,
    ) : suspend (CoroutineScope) -> Result<AccountCreatedResult> {
        /**
         * runCatching turns every throw below, including the explicit IllegalStateExceptions and
         * the DetailedException, into a failed Result.
         */
        override suspend fun invoke(scope: CoroutineScope): Result<AccountCreatedResult> = runCatching {
            // Entries that are absent or not Strings come back as null. Present strings are
            // trimmed, so " Ann " becomes "Ann".
            fun loadTrimmedString(key: String): String? =
                (FlowDataCache.get(key) as? String)?.trim()

            val phoneNumberString = loadTrimmedString("mobileNumber")
            val emailAddress = loadTrimmedString("email")
            // First name, last name and password fall back to empty strings. Phone, email, title
            // and clinic name may stay null.
            val userFirstName = loadTrimmedString("firstName") ?: ""
            val userLastName = loadTrimmedString("lastName") ?: ""
            val userPassword = loadTrimmedString("password") ?: ""
            // Both titles read the same "title" entry, so longTitle and shortTitle are always sent
            // equal.
            val userProviderTitle = loadTrimmedString("title")
            val displayTitle = loadTrimmedString("title")
            val pharmacyOrClinicName = loadTrimmedString("clinicName")

            // Built without either verification token. The chosen token is added later with copy,
            // once the verified channel is known.
            val baseInput = CreateProviderAccountInput(
                accountInviteClientID = accountInviteClientId,
                duration = TokenDurationEnum.MEDIUM,
                firstName = userFirstName,
                lastName = userLastName,
                email = emailAddress ?: "",
                password = userPassword,
                phoneNumber = phoneNumberString,
                longTitle = userProviderTitle,
                organizationName = pharmacyOrClinicName,
                shortTitle = displayTitle,
            )

            // Verification tokens are cached under the phone number / email address they were issued for.
            val phoneNumberVerification = phoneNumberString?.let { phone ->
                loadTrimmedString(phone)
            }

            val emailVerification = emailAddress?.let { email ->
                loadTrimmedString(email)
            }

            // Fails fast when neither channel has a non-empty token. The Bugsnag breadcrumb
            // records only which tokens were missing, never their values.
            if (phoneNumberVerification.isNullOrEmpty() &&
                emailVerification.isNullOrEmpty()
            ) {
                Bugsnag.leaveBreadcrumb(
                    "Verification token not found",
                    mapOf(
                        "phoneVerificationToken.isNullOrEmpty()" to phoneNumberVerification.isNullOrEmpty(),
                        "emailVerificationToken.isNullOrEmpty()" to emailVerification.isNullOrEmpty(),
                    ),
                    BreadcrumbType.LOG,
                )
                Timber.e("Verification token not found")
                throw IllegalStateException("Verification token not found")
            }

            // Verified flags sit under prefixed keys such as "mobileNumberVerified:<phone>". A
            // missing entry or a non-Boolean value counts as false.
            val phoneNumberVerified = (phoneNumberString
                ?.let { phone -> FlowDataCache.get("mobileNumberVerified:$phone") as? Boolean }) ?: false
            val emailAddressVerified = (emailAddress
                ?.let { email -> FlowDataCache.get("emailAddressVerified:$email") as? Boolean }) ?: false

            // A token alone is not enough: at least one channel must also be marked verified.
            if (!phoneNumberVerified && !emailAddressVerified) {
                Bugsnag.leaveBreadcrumb(
                    "Verification not done",
                    mapOf(
                        "phoneNumberVerified" to phoneNumberVerified,
                        "emailAddressVerified" to emailAddressVerified,
                    ),
                    BreadcrumbType.LOG,
                )
                Timber.e("Verification not done for provider account creation")
                throw IllegalStateException("Verification not done")
            }

            // Phone wins when both channels qualify. Example: the phone token is present but the
            // phone is unverified, while the email token is present and the email is verified. The
            // first branch is skipped and the email token is sent. The else branch covers a token
            // that exists only on the unverified channel.
            val response = when {
                phoneNumberVerification != null && phoneNumberVerified ->
                    baseInput.copy(phoneVerificationToken = phoneNumberVerification)
                emailVerification != null && emailAddressVerified ->
                    baseInput.copy(emailVerificationToken = emailVerification)
                else ->
                    throw IllegalStateException("Verification not done")
            }

            // A cursor spec limited to the last 10 items is sent along with the input.
            val providerAccountCall = Api.getService().createProviderAccount(
                response,
                CursorSpec.build().last(10).createCursorSpec(),
            )

            // execute() is a blocking call, so it runs on the IO dispatcher instead of the calling
            // thread.
            val createAccountPayloadResponse = withContext(Dispatchers.IO) {
                providerAccountCall.execute()
            }
            val createAccountPayload = createAccountPayloadResponse.body()?.data
            val createAccountResult = createAccountPayload?.createProviderAccount

            // An HTTP failure and a body without createProviderAccount both become a
            // DetailedException carrying the error text taken from the response.
            if (!ResponseUtils.isResponseSuccessful(createAccountPayloadResponse) || createAccountResult == null) {
                throw DetailedException(ResponseUtils.errorMessageOf(createAccountPayloadResponse))
            }

            createAccountResult.account.enableDisableComponents()

            // The email is passed exactly as read from the cache, so it can be null when sign-up
            // went through the phone only.
            Session.login(
                emailAddress,
                createAccountResult.account,
                createAccountResult.clientEncryptionKey,
                createAccountResult.intercomToken,
            )
            // These session and analytics steps run only after a successful login, and in this
            // order.
            Session.setFirstTime(false)

            AppStateCleaner.clearToken()
            AnalyticsReset.run()

            Timber.d("CreateAccount ->>> Provider account created")

            // Records the created account type in the same cache, where later steps of the flow
            // can read it.
            FlowDataCache["accountCreatedType"] = "PROVIDER"

            AccountCreatedResult(accountType = AccountType.PROVIDER)
        }
    }

    /**
     * A nested class holding the repository, which lets it reach the repository's private email
     * use case.
     */
    private class VerifyEmailCoroutine(
        private val accountInviteClientId: String,
        private val isProviderFlow: Boolean,
        private val isPatientFlow: Boolean,
        private val email: String,
        private val repository: AccountCreationRepository,
    ) : suspend (CoroutineScope) -> Result<VerificationResult> {
        override suspend fun invoke(scope: CoroutineScope): Result<VerificationResult> = runCatching {
            // Provider takes precedence when both flags are set. If neither flag is set, the
            // intent is UNKNOWN.
            val creationIntent =
                when {
                    isProviderFlow -> AccountCreationIntent.PROVIDER
                    isPatientFlow -> AccountCreationIntent.PATIENT
                    else -> AccountCreationIntent.UNKNOWN
                }

            val params = VerifyEmailForAccountCreationInput(
                accountCreationIntent = Optional.present(creationIntent),
                accountInviteClientID = Optional.present(accountInviteClientId),
                email = email,
            )

            // Missing data, or a missing verifyEmailForAccountCreation field, fails the Result
            // with IllegalStateException.
            val verificationResult = repository.verifyEmailForAccountCreation
                .verifyEmailForAccountCreation(params)
                .first()
                .data
                ?.verifyEmailForAccountCreation
                ?: throw IllegalStateException("Verification token not found")

            // A null token skips the write, so any token cached earlier under this email stays in
            // place.
            verificationResult.token
                ?.let { FlowDataCache[email] = it }

            VerificationResult(
                destination = email,
                message = verificationResult.message,
                channel = VerificationChannel.EMAIL,
            )
        }
    }

    /**
     * Phone counterpart of VerifyEmailCoroutine. It also forwards callWithCode, so the server can
     * deliver the code by call.
     */
    private class VerifyPhoneCoroutine(
        private val accountInviteClientId: String,
        private val callWithCode: Boolean,
        private val isProviderFlow: Boolean,
        private val isPatientFlow: Boolean,
        private val phone: String,
        private val repository: AccountCreationRepository,
    ) : suspend (CoroutineScope) -> Result<VerificationResult> {
        override suspend fun invoke(scope: CoroutineScope): Result<VerificationResult> = runCatching {
            val creationIntent =
                when {
                    isProviderFlow -> AccountCreationIntent.PROVIDER
                    isPatientFlow -> AccountCreationIntent.PATIENT
                    else -> AccountCreationIntent.UNKNOWN
                }

            val params = VerifyPhoneNumberInput(
                accountCreationIntent = Optional.present(creationIntent),
                accountInviteClientID = Optional.present(accountInviteClientId),
                callWithCode = Optional.present(callWithCode),
                phoneNumber = phone,
            )

            // The use case's first emission carries the token and message directly, with no data
            // wrapper as in the email path.
            val verificationResult =
                repository.verifyPhoneNumberForAccountCreation.execute(params).first()

            // Unlike the email path, a missing token fails the request. A successful phone result
            // therefore always leaves a token cached under the phone string.
            val token = verificationResult.token
                ?: throw IllegalStateException("Verification token not found")
            FlowDataCache[phone] = token

            VerificationResult(
                destination = phone,
                message = verificationResult.message,
                channel = VerificationChannel.PHONE,
                callWithCode = callWithCode,
            )
        }
    }
}
