package com.zalrelin.messenger.nux

import com.zalrelin.messenger.SpruceApplication
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import com.zalrelin.messenger.domain.interactor.AssociateAttributionAndInviteInteractor
import com.zalrelin.messenger.domain.interactor.AssociateAttributionInteractor
import com.zalrelin.messenger.domain.interactor.AssociateInviteInteractor
import com.zalrelin.messenger.domain.interactor.CheckVerificationCodeUseCase
import com.zalrelin.messenger.domain.interactor.VerifyAccountCreationEmailUseCase
import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumberForAccountCreationUseCase
import logging.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class AccountCreationRepository(
    private val associateAttributionUseCase: AssociateAttributionInteractor,
    private val associateAttributionAndInvite: AssociateAttributionAndInviteInteractor,
    private val associateInviteUseCase: AssociateInviteInteractor,
    private val verifyPhoneNumberForAccountCreation: VerifyPhoneNumberForAccountCreationUseCase,
    private val verifyEmailForAccountCreation: VerifyAccountCreationEmailUseCase,
    private val checkVerificationCodeUseCase: CheckVerificationCodeUseCase,
) {

    /**
     * Resolved on first use and used as the scope for every call below, so each request runs as a
     * job of that scope rather than of the caller. Cancelling the caller ends the await, not the
     * request itself.
     */
    private val scope by lazy { SpruceApplication.workManagerConfiguration }

    data class VerificationTokenResult(
        val identifier: String,
        val message: String,
        val channel: VerificationChannel,
        val callWithCode: Boolean = false,
    )

    enum class VerificationChannel { PHONE, EMAIL }

    data class AccountCreationResult(val accountType: AccountType)

    /**
     * Never reports failure. Any exception from the flow is logged and dropped, and the caller
     * returns normally either way.
     */
    suspend fun associateAttribution(input: AssociateAttributionInput) {
        scope.async {
            try {
                // collect() runs the flow to completion and ignores every emitted value.
                associateAttributionUseCase.execute(input).collect()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }.await()
    }

    suspend fun associateAttributionAndInvite(input: AssociateAttributionInput, inviteInput: AssociateInviteInput): AssociateInvite {
        return scope.async {
            // runCatching holds the failure inside the job, and getOrThrow() rethrows it in the
            // caller after await. A response with no data, or a flow that ends before it emits,
            // reaches the caller as an exception.
            runCatching {
                // Only the first response is read. Any later emissions are not collected.
                val response = associateAttributionAndInvite.execute(AssociateAttributionAndInviteMutation(input, inviteInput)).first()
                response.data?.associateInvite?.associateInvite
                    ?: throw IllegalStateException("Associate attribution and invite response missing")
            }
        }.await().getOrThrow()
    }

    suspend fun associateInvite(inviteInput: AssociateInviteInput): AssociateInvite {
        return scope.async {
            runCatching {
                val response = associateInviteUseCase.execute(inviteInput).first()
                response.data?.associateInvite?.associateInvite
                    ?: throw IllegalStateException("Associate invite response missing")
            }
        }.await().getOrThrow()
    }

    suspend fun verifyPhoneNumber(phoneNumber: String, displayedPhoneNumber: String, isCallVerify: Boolean, isSettings: Boolean, isLogin: Boolean): VerificationTokenResult {
        // The block returns a Result, which getOrThrow() unwraps. Its arguments follow a different
        // order from this method's parameters (displayedPhoneNumber comes fifth), so keep that
        // order when editing.
        return scope.async(
            block = VerifyPhoneCoroutine(phoneNumber, isCallVerify, isSettings, isLogin, displayedPhoneNumber, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    suspend fun verifyEmailForAccountCreation(email: String, useCellPrefix: String, requiresEmailVerification: Boolean, useRegularForgot: Boolean): VerificationTokenResult {
        // useCellPrefix is the fourth argument here, not the second as in this method's signature.
        return scope.async(
            block = VerifyEmailCoroutine(email, requiresEmailVerification, useRegularForgot, useCellPrefix, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    suspend fun checkVerificationCodeForPhone(
        credential: String,
        customEmail: String,
        method: String,
        isForgotMode: Boolean,
        isSettings: Boolean,
    ): CheckVerificationCodeMutation.CheckVerificationCode {
        // The block takes customEmail before credential, the reverse of this method's order.
        return scope.async(
            block = VerifyPhoneCodeContinuation(customEmail, credential, isForgotMode, isSettings, method, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    suspend fun checkVerificationCodeForEmail(
        email: String,
        displayedPhoneNumber: String,
        accountType: String,
        isForgotMode: Boolean,
        companyCodeVerification: Boolean,
    ): CheckVerificationCodeMutation.CheckVerificationCode {
        // displayedPhoneNumber comes before email, and accountType comes last.
        return scope.async(
            block = VerifyEmailCodeContinuation(displayedPhoneNumber, email, isForgotMode, companyCodeVerification, accountType, this@AccountCreationRepository)
        ).await().getOrThrow()
    }

    /**
     * Calls the same interactor as associateInvite and returns the same field. It differs only in
     * the exception message.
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

    suspend fun createProviderAccount(
        displayedPhoneNumber: String,
    ): AccountCreationResult {
        // As with the calls above, a failure inside the block is rethrown here rather than
        // returned.
        return scope.async(
            block = CreateProviderAccountCoroutine(displayedPhoneNumber)
        ).await().getOrThrow()
    }

    suspend fun createPatientAccount(phone: String?): AccountCreationResult {
        return scope.async(
            block = CreatePatientAccountContinuation(phone)
        ).await().getOrThrow()
    }
}
