/*
 * Creates a patient account from sign-up values held in FlowDataCache and logs the new account in.
 * It reads and trims the stored fields and requires an email and a date of birth. It then checks
 * that a verification token and a verified flag exist for the phone or the email; the flags are
 * the `mobileNumberVerified:` and `emailAddressVerified:` keys written by the code-check
 * continuations. Exactly one token is attached before the request runs on the IO dispatcher. A
 * successful payload logs in the session and records the account type in the cache.
 */
package com.zalrelin.messenger.nux

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.CursorSpec
import com.zalrelin.messenger.communication.network.requests.CreatePatientAccountInput
import com.zalrelin.messenger.domain.apollo.type.DateInput
import com.zalrelin.messenger.communication.network.requests.Gender
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.utils.AnalyticsReset
import com.zalrelin.messenger.utils.AppStateCleaner
import com.zalrelin.messenger.utils.ResponseUtils
import app.error.DetailedException
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale

/**
 * Returns null when the key is missing or holds a non-String value; otherwise returns the value
 * with surrounding whitespace removed.
 */
private fun readTrimmedString(key: String): String? {
    return (FlowDataCache.get(key) as? String)?.trim()
}

/**
 * Creates a patient account from the values collected during sign-up and logs the new account in.
 */
internal class CreatePatientAccountContinuation(
    private val accountInviteClientId: String
) : suspend (CoroutineScope) -> Result<AccountCreationRepository.AccountCreatedResult> {

    override suspend fun invoke(
        scope: CoroutineScope
    ): Result<AccountCreationRepository.AccountCreatedResult> {
        // Every exception thrown inside, whether from checkNotNull, Gender.valueOf, the
        // verification checks or the request, ends up as a failed Result.
        return runCatching {
            val phone = readTrimmedString("mobileNumber")
            val email =
                checkNotNull(readTrimmedString("email")) { "Email required for patient account creation" }
            val calendar = Calendar.getInstance()
            // The date of birth must be stored as a Long of epoch milliseconds; any other type
            // fails this check.
            val dobMillis =
                checkNotNull(FlowDataCache.get("dob") as? Long) { "DOB required for patient account creation" }

            // Year, month and day are read in the device's default time zone.
            calendar.timeInMillis = dobMillis
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so the prefix increment below turns it into a calendar
            // month, e.g. 5 March 1990 gives MONTH 2 and DateInput(5, 3, 1990).
            var month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Missing names and password become empty strings instead of failing here.
            val firstName = readTrimmedString("firstName") ?: ""
            val lastName = readTrimmedString("lastName") ?: ""
            val password = readTrimmedString("password") ?: ""

            val genderString = readTrimmedString("gender") ?: ""
            // An empty or unknown gender makes valueOf throw. Locale.US keeps the uppercasing
            // independent of the device locale.
            val gender = Gender.valueOf(genderString.uppercase(Locale.US))

            val genderOther = readTrimmedString("genderOther")
            val genderOtherPronoun = readTrimmedString("genderOtherPronoun")

            var input =
                CreatePatientAccountInput(
                    accountInviteClientId,
                    DateInput(day, ++month, year),
                    TokenDurationEnum.MEDIUM,
                    firstName = firstName,
                    lastName = lastName,
                    gender = gender,
                    genderDetail = genderOther,
                    pronouns = genderOtherPronoun,
                    email = email,
                    phoneNumber = phone,
                    password = password
                )

            // Verification tokens are cached under the phone number and email address themselves
            val tokenResponse = phone?.let { readTrimmedString(it) }
            val tokenEmail = readTrimmedString(email)

            // Fails only when both tokens are null or empty; one token is enough to continue.
            if (tokenResponse.isNullOrEmpty() && tokenEmail.isNullOrEmpty()) {
                Bugsnag.leaveBreadcrumb(
                    "Verification token not found",
                    mapOf(
                        "phoneVerificationToken.isNullOrEmpty()" to (tokenResponse.isNullOrEmpty()),
                        "emailVerificationToken.isNullOrEmpty()" to (tokenEmail.isNullOrEmpty())
                    ),
                    BreadcrumbType.LOG
                )
                Timber.w("Verification token not found for patient account creation")
                throw IllegalStateException("Verification token not found")
            }

            // A null phone or an absent flag counts as not verified.
            val mobileNumberVerified =
                phone != null && FlowDataCache.get("mobileNumberVerified:$phone") as? Boolean ?: false
            val emailAddressVerified = FlowDataCache.get("emailAddressVerified:$email") as? Boolean ?: false

            if (!mobileNumberVerified && !emailAddressVerified) {
                Bugsnag.leaveBreadcrumb(
                    "Verification not done",
                    mapOf(
                        "phoneNumberVerified" to mobileNumberVerified,
                        "emailAddressVerified" to emailAddressVerified
                    ),
                    BreadcrumbType.LOG
                )
                Timber.w("Verification not done for patient account creation")
                throw IllegalStateException("Verification not done")
            }

            // When both channels qualify, the phone token wins, and only one token is attached. A
            // channel needs both a token and its verified flag to be chosen.
            input =
                if (tokenResponse != null && mobileNumberVerified) {
                    input.copy(phoneVerificationToken = tokenResponse)
                } else if (tokenEmail != null && emailAddressVerified) {
                    input.copy(emailVerificationToken = tokenEmail)
                } else {
                    throw IllegalStateException("Verification not done")
                }

            val service = Api.getService()
            // Requests the last 10 items through the cursor spec sent with the account creation.
            val cursorSpec = CursorSpec.build().last(10).createCursorSpec()
            val call = service.createPatientAccount(input, cursorSpec)
            // The blocking execute runs on the IO dispatcher.
            val response = withContext(Dispatchers.IO) { call.execute() }
            val body = response.body()

            // A non-successful response or a null body becomes a DetailedException carrying the
            // response's error message.
            if (!ResponseUtils.isResponseSuccessful(response) || body == null) {
                throw DetailedException(ResponseUtils.errorMessageOf(response))
            }

            val payload = body.data.createPatientAccount

            // Session.login runs before the token is cleared and analytics are reset.
            payload.account.enableDisableComponents()
            Session.login(email, payload.account, payload.clientEncryptionKey, payload.intercomToken)
            Session.setFirstTime(false)
            AppStateCleaner.clearToken()
            AnalyticsReset.run()

            // Records the created account type in the cache before returning the same type as the
            // result.
            FlowDataCache["accountCreatedType"] = "PATIENT"
            AccountCreationRepository.AccountCreatedResult(AccountType.PATIENT)
        }
    }
}
