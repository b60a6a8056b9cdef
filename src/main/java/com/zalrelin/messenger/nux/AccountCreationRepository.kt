package com.zalrelin.messenger.nux

import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.CursorSpec
import com.zalrelin.messenger.communication.network.requests.CreateProviderAccountInput
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForAccountCreationInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberInput
import com.zalrelin.messenger.utils.AnalyticsReset
import com.zalrelin.messenger.utils.AppStateCleaner
import com.zalrelin.messenger.utils.ResponseUtils
import app.error.DetailedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber as a_2

class AccountCreationRepository {

    /**
     * Returns a failed Result rather than throwing.
     */
    suspend fun verifyEmailForAccountCreation(
        email: String,
        accountInviteClientId: String,
        isProviderFlow: Boolean,
        isPatientFlow: Boolean,
    ): Result<VerificationResult> =
        coroutineScope(
            VerifyEmailCoroutine(
                accountInviteClientId = accountInviteClientId,
                isProviderFlow = isProviderFlow,
                isPatientFlow = isPatientFlow,
                email = email,
                repository = this,
            )
        )

    suspend fun verifyPhoneNumber(
        phone: String,
        accountInviteClientId: String,
        callWithCode: Boolean,
        isProviderFlow: Boolean,
        isPatientFlow: Boolean,
    ): Result<VerificationResult> =
        coroutineScope(
            VerifyPhoneCoroutine(
                accountInviteClientId = accountInviteClientId,
                callWithCode = callWithCode,
                isProviderFlow = isProviderFlow,
                isPatientFlow = isPatientFlow,
                phone = phone,
                repository = this,
            )
        )

    /**
     * Reads every input from FlowDataCache rather than from parameters, so the verify steps must
     * have cached their tokens and the flow's verified flags beforehand.
     */
    suspend fun createProviderAccount(
        accountInviteClientId: String,
    ): Result<AccountCreatedResult> =
        coroutineScope(CreateProviderAccountCoroutine(accountInviteClientId))

    private class CreateProviderAccountCoroutine(
        private val accountInviteClientId: String,
    ) : suspend (CoroutineScope) -> Result<AccountCreatedResult> {
        // Every failure, including the IllegalStateExceptions and DetailedException thrown below,
        // is caught by runCatching and returned as a failed Result, so callers never see a throw.
        // Cancellation is caught the same way.
        override suspend fun invoke(scope: CoroutineScope): Result<AccountCreatedResult> = runCatching {
            // Values are trimmed on read, so cache keys built from these values are trimmed too. A
            // value stored with surrounding spaces would miss its token entry.
            fun loadTrimmedString(key: String): String? =
                (FlowDataCache.get(key) as? String)?.trim()

            val phoneNumberString = loadTrimmedString("mobileNumber")
            val emailAddress = loadTrimmedString("email")
            // Names and password fall back to empty strings rather than failing; the server is
            // left to reject them.
            val userFirstName = loadTrimmedString("firstName") ?: ""
            val userLastName = loadTrimmedString("lastName") ?: ""
            val userPassword = loadTrimmedString("password") ?: ""
            val userProviderTitle = loadTrimmedString("title")
            // Title and display title are both read from the "title" key, so they always carry the
            // same value.
            val displayTitle = loadTrimmedString("title")
            val pharmacyOrClinicName = loadTrimmedString("clinicName")

            // Phone, title and clinic name may stay null, while a missing email is sent as an
            // empty string.
            val baseInput = CreateProviderAccountInput(
                accountInviteClientId = accountInviteClientId,
                tokenDuration = TokenDurationEnum.MEDIUM,
                firstName = userFirstName,
                lastName = userLastName,
                email = emailAddress ?: "",
                password = userPassword,
                phoneNumber = phoneNumberString,
                title = userProviderTitle,
                clinicName = pharmacyOrClinicName,
                displayTitle = displayTitle,
            )

            // Verification tokens are cached under the phone number / email address they were issued for.
            val phoneNumberVerification = phoneNumberString?.let { phone ->
                loadTrimmedString(phone)
            }

            val emailVerification = emailAddress?.let { email ->
                loadTrimmedString(email)
            }

            // Fails before any network call when neither destination has a cached token; an empty
            // string counts the same as a missing token.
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
                a_2.e("Verification token not found")
                throw IllegalStateException("Verification token not found")
            }

            // A verified flag is read under "mobileNumberVerified:<phone>" or
            // "emailAddressVerified:<email>", so changing the number or address after verification
            // yields false here. A missing or non-Boolean entry counts as unverified.
            val phoneNumberVerified = (phoneNumberString
                ?.let { phone -> FlowDataCache.get("mobileNumberVerified:$phone") as? Boolean }) ?: false
            val emailAddressVerified = (emailAddress
                ?.let { email -> FlowDataCache.get("emailAddressVerified:$email") as? Boolean }) ?: false

            if (!phoneNumberVerified && !emailAddressVerified) {
                Bugsnag.leaveBreadcrumb(
                    "Verification not done",
                    mapOf(
                        "phoneNumberVerified" to phoneNumberVerified,
                        "emailAddressVerified" to emailAddressVerified,
                    ),
                    BreadcrumbType.LOG,
                )
                a_2.e("Verification not done for provider account creation")
                throw IllegalStateException("Verification not done")
            }

            // Phone takes precedence: when both destinations are verified, only the phone token is
            // sent and the email token is dropped. The branch also requires the matching flag, so
            // a token without its "Verified:" flag is never used.
            val response = when {
                phoneNumberVerification != null && phoneNumberVerified ->
                    baseInput.copy(phoneVerificationToken = phoneNumberVerification)
                emailVerification != null && emailAddressVerified ->
                    baseInput.copy(emailVerificationToken = emailVerification)
                else ->
                    throw IllegalStateException("Verification not done")
            }

            val providerAccountCall = Api.getService().createProviderAccount(
                response,
                CursorSpec.build().last(10).createCursorSpec(),
            )

            // execute() blocks, so it is moved off the caller's dispatcher.
            val createAccountPayloadResponse = withContext(Dispatchers.IO) {
                providerAccountCall.execute()
            }
            val createAccountPayload = createAccountPayloadResponse.body()?.data
            val createAccountResult = createAccountPayload?.createProviderAccount

            // A successful HTTP status with a null createProviderAccount payload is still treated
            // as a failure.
            if (!ResponseUtils.isSuccessful(createAccountPayloadResponse) || createAccountResult == null) {
                throw DetailedException(ResponseUtils.errorMessage(createAccountPayloadResponse))
            }

            // Session.login runs only after the account response is fully validated; the steps
            // after it assume a logged-in session.
            createAccountResult.account.enableDisableComponents()

            Session.login(
                email = emailAddress,
                account = createAccountResult.account,
                clientEncryptionKey = createAccountResult.clientEncryptionKey,
                intercomToken = createAccountResult.intercomToken,
            )
            Session.setFirstTime(false)

            // Cleanup and analytics reset run after login, so state from a previous session does
            // not carry over into the new account.
            AppStateCleaner.clean()
            AnalyticsReset.reset()

            a_2.d("CreateAccount ->>> Provider account created")

            // Records the created account type in the flow cache.
            FlowDataCache.put("accountCreatedType", "PROVIDER")

            AccountCreatedResult(accountType = AccountType.PROVIDER)
        }
    }

    private class VerifyEmailCoroutine(
        private val accountInviteClientId: String,
        private val isProviderFlow: Boolean,
        private val isPatientFlow: Boolean,
        private val email: String,
        private val repository: AccountCreationRepository,
    ) : suspend (CoroutineScope) -> Result<VerificationResult> {
        override suspend fun invoke(scope: CoroutineScope): Result<VerificationResult> = runCatching {
            // The provider flag wins when both flags are set; with neither set, the intent is
            // UNKNOWN.
            val creationIntent =
                when {
                    isProviderFlow -> AccountCreationIntent.PROVIDER
                    isPatientFlow -> AccountCreationIntent.PATIENT
                    else -> AccountCreationIntent.UNKNOWN
                }

            val params = VerifyEmailForAccountCreationInput(
                intent = Optional.b(creationIntent),
                accountInviteClientId = Optional.b(accountInviteClientId),
                emailAddress = email,
            )

            // Only the first emission of the mutation flow is used. A null payload fails the whole
            // call.
            val verificationResult = repository.emailVerificationMutation()
                .verifyEmail(params)
                .first()
                .data
                ?.verifyEmailForAccountCreation
                ?: throw IllegalStateException("Verification token not found")

            // The email token is cached under the email string itself, which is the key
            // createProviderAccount later reads. A null token is skipped without failing, unlike
            // the phone path.
            verificationResult.token
                ?.let { FlowDataCache.put(email, it) }

            VerificationResult(
                destination = email,
                message = verificationResult.message,
                channel = VerificationChannel.EMAIL,
            )
        }
    }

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
                intent = Optional.b(creationIntent),
                accountInviteClientId = Optional.b(accountInviteClientId),
                callWithCode = Optional.b(callWithCode),
                phoneNumber = phone,
            )

            // Only the first emission of the mutation flow is used.
            val verificationResult =
                repository.phoneVerificationMutation().verifyPhoneNumber(params).first()

            // A missing phone token fails the call, whereas the email path tolerates a null token.
            val token = verificationResult.token
                ?: throw IllegalStateException("Verification token not found")
            // The token is cached under the raw phone string, so it matches later lookups only if
            // the phone passed here is already trimmed.
            FlowDataCache.put(phone, token)

            VerificationResult(
                destination = phone,
                message = verificationResult.message,
                channel = VerificationChannel.PHONE,
                callWithCode = callWithCode,
            )
        }
    }
}
