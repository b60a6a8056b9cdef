/*
 * Runs the account contact update (email or phone) and the two-factor-auth type change, keeping
 * all UI state in one MutableStateFlow of ScreenState. A password check comes first, and a
 * passwordVerificationToken must be in the state before verifyEmailForEmailUpdate or
 * verifyPhoneNumberForPhoneNumberUpdate does anything. After that,
 * checkVerificationCodeAndUpdateAccountData checks the received code and applies the change chosen
 * by the VerifyPasswordReason. Each async call sets loading and hands its flow to a collector
 * object built with this ViewModel. On an exception it logs, stores the error, clears loading and
 * drops the matching result.
 */
package com.zalrelin.messenger.accountManagement

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.VerifyEmailForEmailUpdateMutation
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactInput
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthTypeInput
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForEmailUpdateInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberForPhoneNumberUpdateInput
import com.zalrelin.messenger.domain.interactor.CheckVerificationCodeUseCase
import com.zalrelin.messenger.domain.interactor.ModifyAccountContactInteractor
import com.zalrelin.messenger.domain.interactor.ModifyTwoFactorAuthTypeInteractor
import com.zalrelin.messenger.domain.interactor.TwoFactorAuthTypeDataInteractor
import com.zalrelin.messenger.domain.interactor.VerifyEmailForEmailUpdateUseCase
import com.zalrelin.messenger.domain.interactor.VerifyPasswordUseCase
import com.zalrelin.messenger.domain.interactor.VerifyPhoneNumberForPhoneNumberUpdateUseCase
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.toOptional
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
@HiltViewModel
class AccountUpdateViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val verifyPasswordUseCase: VerifyPasswordUseCase,
    val checkVerificationCode: CheckVerificationCodeUseCase,
    val modifyAccountContactUseCase: ModifyAccountContactInteractor,
    val verifyPhoneNumberForPhoneNumberUpdateUseCase: VerifyPhoneNumberForPhoneNumberUpdateUseCase,
    val verifyEmailForEmailUpdateUseCase: VerifyEmailForEmailUpdateUseCase,
    val twoFactorAuthTypeData: TwoFactorAuthTypeDataInteractor,
    val modifyTwoFactorAuthType: ModifyTwoFactorAuthTypeInteractor,
) : BaseViewModel() {

    /**
     * One immutable snapshot of the screen, changed only through copy, so each action touches just
     * its own fields and keeps the rest.
     */
    data class ScreenState(
        val error: Exception? = null,
        val loading: Boolean = false,
        val verifyPasswordRes: VerifyPasswordMutation.VerifyPassword? = null,
        val verifyEmailForEmailUpdateRes: VerifyEmailForEmailUpdateMutation.VerifyEmailForEmailUpdate? = null,
        val verifyPhoneForPhoneUpdateRes: VerifyPhoneNumberForPhoneNumberUpdateMutation.VerifyPhoneNumberForPhoneNumberUpdate? = null,
        val dataUpdateResponse: DataUpdateResponse? = null,
        val twoFactorAuthOption: TwoFactorAuthOption? = null,
        val originalTwoFactorAuthType: TwoFactorAuthType? = null,
        val dataToUpdate: UpdatedData? = null,
        val passwordVerificationToken: String? = null,
        // Read by the didn't-receive-code screen; nothing in this version sets it.
        val showVerificationPrompt: Boolean = false
    )

    /**
     * Holds only whether the contact or two-factor change succeeded. Failures are cleared to null
     * in the catch block.
     */
    data class DataUpdateResponse(val success: Boolean)

    /**
     * options may be null, and then updateTwoFactorAuthTypeSelection leaves the state unchanged.
     */
    data class TwoFactorAuthOption(
        val isTwoFactorAuthEnabled: Boolean,
        val options: kotlinx.collections.immutable.ImmutableList<Option>?
    )

    /**
     * One selectable two-factor method. selected is rewritten by updateTwoFactorAuthTypeSelection,
     * and disabled comes with optional message text to show.
     */
    data class Option(
        val selected: Boolean,
        val disabled: Boolean,
        val heading: String,
        val twoFactorAuthType: TwoFactorAuthType,
        val description: String,
        val disabledMessageText: String?,
        val disabledMessageTitle: String?
    )

    /**
     * Target contact values for the update. Either may be null, and both go to
     * ModifyAccountContactInput through toOptional.
     */
    data class UpdatedData(
        val email: String?,
        val phoneNumber: String?
    )

    /**
     * Writes go through update, which retries its lambda on contention, so coroutines writing at
     * the same time don't lose each other's changes.
     */
    val screenState = MutableStateFlow(ScreenState())

    /**
     * Two steps in one coroutine: check the code against twoFAToken, then run the change for
     * verifyPasswordReason, authorised by twoFactorVerificationToken.
     */
    fun checkVerificationCodeAndUpdateAccountData(
        code: String,
        twoFAToken: String,
        verifyPasswordReason: VerifyPasswordReason,
        twoFactorVerificationToken: String,
        selectedTwoFactorAuthType: TwoFactorAuthType? = null
    ) =
        viewModelScope.launchAndTrackProgress {
            try {
                screenState.update { it.copy(loading = true) }
                // The emissions are ignored because only a failure matters here. A failure throws,
                // which skips the update step and lands in the catch.
                checkVerificationCode.checkVerificationCode(
                    CheckVerificationCodeInput(
                        code = code,
                        token = twoFAToken
                    )
                ).collect { }

                // Any other reason stops after the code check and starts no change.
                when (verifyPasswordReason) {
                    VerifyPasswordReason.UPDATE_ACCOUNT_PHONE_NUMBER, VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL -> {
                        val dataToUpdate = screenState.value.dataToUpdate
                        // dataToUpdate must already be set. If it is null, checkNotNull throws
                        // IllegalStateException, which the catch below turns into the error state.
                        checkNotNull(dataToUpdate) {
                            "Data to update is null"
                        }

                        // Both contact fields are sent together, so an update to only one of them
                        // carries null for the other.
                        modifyAccountContactUseCase.modifyAccountContact(
                            ModifyAccountContactInput(
                                email = dataToUpdate.email.toOptional(),
                                twoFactorVerificationToken = twoFactorVerificationToken.toOptional(),
                                phoneNumber = dataToUpdate.phoneNumber.toOptional()
                            )
                        ).collect(ModifyAccountContactCollector(dataToUpdate, this@AccountUpdateViewModel))
                    }

                    // selectedTwoFactorAuthType defaults to null and is then sent as a null
                    // optional.
                    VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE -> {
                        modifyTwoFactorAuthType.modifyTwoFactorAuthType(
                            ModifyTwoFactorAuthTypeInput(
                                twoFactorAuthType = selectedTwoFactorAuthType.toOptional(),
                                twoFactorVerificationToken = twoFactorVerificationToken
                            )
                        ). collect(ModifyTwoFactorAuthTypeCollector(this@AccountUpdateViewModel))
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                // dataUpdateResponse is cleared as well, so a result from an earlier call can't be
                // read as success for this failed one.
                screenState.update { it.copy(error = e, loading = false, dataUpdateResponse = null) }
            }
        }

    private fun redactedEmail(email: String): String {
        val index = email.indexOf('@')
        return when {
            index > 2 -> "*".repeat(index - 2).let {
                email.replaceRange(2 until index, it)
            }
            else -> email
        }
    }

    /**
     * Called once the UI has shown the error, so the same error isn't shown again on the next
     * collection.
     */
    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    /**
     * The outcome is written by TwoFactorAuthTypeDataCollector. Only a thrown exception is handled
     * here.
     */
    fun fetchTwoFactorAuthTypeData() = viewModelScope.launchAndTrackProgress {
        try {
            screenState.update { it.copy(loading = true) }
            twoFactorAuthTypeData.fetchTwoFactorAuthTypeData().collect(TwoFactorAuthTypeDataCollector(this@AccountUpdateViewModel))
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            screenState.update { it.copy(error = e, loading = false) }
        }
    }


    /**
     * Clears a one-shot result so the screen doesn't react to it a second time.
     */
    fun resetVerifyEmailForEmailUpdateRes() {
        screenState.update { it.copy(verifyEmailForEmailUpdateRes = null) }
    }

    /**
     * Also drops the token, after which verifyEmailForEmailUpdate and
     * verifyPhoneNumberForPhoneNumberUpdate return at once until a new password check.
     */
    fun resetVerifyPasswordRes() {
        screenState.update { it.copy(verifyPasswordRes = null, passwordVerificationToken = null) }
    }

    fun resetVerifyPhoneNumberRes() {
        screenState.update { it.copy(verifyPhoneForPhoneUpdateRes = null) }
    }

    /**
     * update is inline, so each return here leaves this function with the state unchanged when the
     * option or its list is null. Otherwise every option whose type matches is selected and all
     * others cleared. For example, choosing EMAIL from [SMS selected, EMAIL] gives [SMS off, EMAIL
     * on].
     */
    fun updateTwoFactorAuthTypeSelection(twoFactorAuthType: TwoFactorAuthType) {
        screenState.update {
            val currentTwoFactorAuthOption = it.twoFactorAuthOption ?: return
            val currentOptions = currentTwoFactorAuthOption.options ?: return
            val updatedOptions = (currentOptions.map { option ->
                option.copy(selected = option.twoFactorAuthType == twoFactorAuthType)
            }).toImmutableList()
            val modifiedOption = currentTwoFactorAuthOption.copy(options = updatedOptions)
            it.copy(twoFactorAuthOption = modifiedOption)

        }
    }

    fun verifyEmailForEmailUpdate(email: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                // The check comes before loading is set, so a missing token leaves the screen
                // state untouched.
                val token = screenState.value.passwordVerificationToken ?: return@launchAndTrackProgress

                screenState.update { it.copy(loading = true) }

                // The input is kept in a local so the collector gets the same values that were
                // sent.
                val verifyEmailForEmailUpdateInput = VerifyEmailForEmailUpdateInput(
                    passwordVerificationToken = token,
                    email = email
                )

                verifyEmailForEmailUpdateUseCase.verifyEmailForEmailUpdate(
                    verifyEmailForEmailUpdateInput
                ).collect(VerifyEmailForEmailUpdateCollector(this@AccountUpdateViewModel, verifyEmailForEmailUpdateInput))
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                screenState.update { it.copy(error = e, loading = false, verifyEmailForEmailUpdateRes = null) }
            }
        }

    /**
     * updatingToTwoFactorAuthType is sent only as an optional, so reasons other than a two-factor
     * change can leave it null.
     */
    fun verifyPassword(password: String, reason: VerifyPasswordReason, updatingToTwoFactorAuthType: TwoFactorAuthType? = null) =
        viewModelScope.launchAndTrackProgress {
            try {
                screenState.update { it.copy(loading = true) }

                verifyPasswordUseCase.execute(
                    VerifyPasswordInput(
                        password = password,
                        reason = reason,
                        updatingToTwoFactorAuthType = updatingToTwoFactorAuthType.toOptional()
                    )
                ).collect(VerifyPasswordCollector(this@AccountUpdateViewModel))
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                // On failure the token is dropped too, so a later email or phone step can't reuse
                // one from an earlier check.
                screenState.update {
                    it.copy(error = e, loading = false, verifyPasswordRes = null, passwordVerificationToken = null)
                }
            }
        }

    fun verifyPhoneNumberForPhoneNumberUpdate(phoneNumber: String, callWithCode: Boolean = false) =
        viewModelScope.launchAndTrackProgress {
            try {
                // Like the email path, this needs a password-verification token and does nothing
                // without one.
                val token = screenState.value.passwordVerificationToken ?: return@launchAndTrackProgress

                screenState.update { it.copy(loading = true) }

                // The formatted number, not the raw input, is sent and handed to the collector, so
                // both work on the same value.
                val E164PhoneNumber = with(PhoneUtils) { phoneNumber.formatPhoneNumber() }

                val verifyPhoneNumberForPhoneNumberUpdateInput = VerifyPhoneNumberForPhoneNumberUpdateInput(
                    callWithCode = callWithCode.toOptional(),
                    passwordVerificationToken = token,
                    phoneNumber = E164PhoneNumber
                )

                verifyPhoneNumberForPhoneNumberUpdateUseCase.execute(
                    verifyPhoneNumberForPhoneNumberUpdateInput
                ).collect(VerifyPhoneNumberCollector(this@AccountUpdateViewModel, E164PhoneNumber))
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                screenState.update { it.copy(error = e, loading = false, verifyPhoneForPhoneUpdateRes = null) }
            }
        }
}
