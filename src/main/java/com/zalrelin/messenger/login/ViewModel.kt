/*
 * Runs the login flow for the login screen and reports each outcome through LiveData fields the
 * screen observes. login sends an email and password, and authenticateWith2FA sends a
 * second-factor code plus the token from an earlier reply. Both send the request on the IO
 * dispatcher and then pass the reply to handleLoginResponse on the main thread. That method either
 * finishes the session, asks for two-factor entry, or publishes an error. The loggingIn flag lets
 * only one request run at a time.
 */
package com.zalrelin.messenger.login

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.biometric.BiometricAuthManager
import app.error.DetailedException
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.CursorSpec
import com.zalrelin.messenger.communication.network.requests.AuthenticateInput
import com.zalrelin.messenger.communication.network.requests.AuthenticateWithCodeInput
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum
import com.zalrelin.messenger.communication.network.responses.AuthenticateErrorCode
import com.zalrelin.messenger.communication.network.responses.AuthenticatePayload
import com.zalrelin.messenger.communication.network.responses.ProviderAccount
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.security.SecurityState
import com.zalrelin.messenger.ui.DebugLoginList
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.ResponseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import retrofit2.Response

@Keep
class ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Carries a server error code and its message to the screen through errorWithCode.
     */
    data class ErrorWithCode(val errorCode: AuthenticateErrorCode, val errorMessage: String)
    @Parcelize
    data class LaunchTwoFA(
        val email: String,
        val password: String,
        val twoFAToken: String,
        val errorMessage: String,
        val callWithCode: Boolean,
        val twoFactorAuthType: TwoFactorAuthType
    ) : Parcelable {

    }

    val loggedIn = MutableLiveData<Event<Unit>>()
    /**
     * Fires once for each two-factor requirement.
     */
    val launchTwoFA = MutableLiveData<Event<LaunchTwoFA>>()
    /**
     * twoFAData holds the same LaunchTwoFA without an Event wrapper, so the latest value stays
     * readable.
     */
    val twoFAData = MutableLiveData<LaunchTwoFA>()
    val error = MutableLiveData<Event<Exception>>()
    val errorWithCode = MutableLiveData<Event<ErrorWithCode>>()
    val showToast = MutableLiveData<Event<Int>>()
    var emailAddress: String? = null
    var password: String? = null
    /**
     * Set true before a request is launched and cleared when its coroutine ends. While it is true,
     * both entry points return false and send nothing.
     */
    var loggingIn: Boolean = false

    /**
     * Set true only after a successful login; nothing in this class sets it back to false.
     */
    var commitAutoFillOnExit = false

    /**
     * There are four outcomes: success, TWO_FACTOR_REQUIRED, any other error code in the body, or
     * no error code at all, which becomes a generic exception and a crash report.
     */
    @Suppress("LongMethod")
    private fun handleLoginResponse(
        response: Response<AuthenticatePayload>,
        email: String,
        password: String,
        callWithCode: Boolean = false
    ) {
        // A TWO_FACTOR_REQUIRED body is handled in the else branch, so ResponseUtils must treat
        // that reply as unsuccessful.
        if (ResponseUtils.isResponseSuccessful(response)) {
            val responseBody = response.body()!!
            val authenticateResponse = responseBody.authenticateResponse
            // The first-time flag is cleared both here and when two-factor entry is needed.
            Session.setFirstTime(false)
            // The !! throws if the body has no authenticateResponse. Inside the launched
            // coroutines, that exception goes to their catch blocks and becomes an error event.
            authenticateResponse!!.account.enableDisableComponents()
            Session.login(
                email,
                authenticateResponse.account, authenticateResponse.clientEncryptionKey,
                authenticateResponse.intercomToken
            )
            SecurityState.biometricPrompted = true
            // An account of type ProviderAccount gives 0 and any other account gives 1.
            val accountType = if (authenticateResponse.account !is ProviderAccount) 1 else 0
            DebugLoginList.addAccount(accountType, email, password)
            commitAutoFillOnExit = true
            loggedIn.value = Event(Unit)
        } else {
            if (response.body()?.authenticateResponse?.errorCode == AuthenticateErrorCode.TWO_FACTOR_REQUIRED) {
                Session.setFirstTime(false)
                val twoFAToken = response.body()!!.authenticateResponse!!.token
                val errorMessage = response.body()!!.authenticateResponse!!.errorMessage
                val twoFactorAuthType = response.body()!!.authenticateResponse!!.twoFactorAuthenticationType
                val launchData = LaunchTwoFA(
                    email,
                    password,
                    twoFAToken,
                    errorMessage,
                    callWithCode,
                    twoFactorAuthType
                )
                launchTwoFA.value = Event(launchData)
                twoFAData.value = launchData
                // A login with callWithCode = true shows you_will_receive_a_call; otherwise it
                // shows verification_code_sent.
                showToast.value = Event(if (callWithCode) R.string.you_will_receive_a_call else R.string.verification_code_sent)
            } else if (response.body()?.authenticateResponse?.errorCode != null) {
                val errorCode = response.body()!!.authenticateResponse!!.errorCode
                val errorMessage = response.body()!!.authenticateResponse!!.errorMessage
                // Any non-null code other than TWO_FACTOR_REQUIRED ends up here, along with the
                // server's message.
                errorWithCode.value = Event(ErrorWithCode(errorCode, errorMessage))
            } else {
                // The screen gets its error before the report is built, so a failure while
                // reporting cannot stop that error from being shown.
                val detailedString = ResponseUtils.errorMessageOf(response)
                val exception = DetailedException(detailedString)
                error.value = Event(exception)
                // If building the report throws, for example while serialising, the catch still
                // reports the failure with that throwable's message.
                try {
                    val code: Int = response.code()
                    val message: String = response.message()
                    val isSuccessful: Boolean = response.isSuccessful
                    // Clear secrets before the payload is logged
                    response.body()?.authenticateResponse?.clientEncryptionKey = ""
                    response.body()?.authenticateResponse?.token = ""
                    val json = JsonUtils.getGson().toJson(response.body())
                    val errorString =
                        "LoginFailed: $json code: $code, msg: $message, successful: $isSuccessful"
                    MessengerApplication.reportThrowable(IllegalStateException(errorString))
                } catch (it: Throwable) {
                    val errorString = "LoginFailed: ${it.message}"
                    MessengerApplication.reportThrowable(IllegalStateException(errorString))
                }
            }
        }
    }

    /**
     * Asks for a LONG token when biometrics are available, otherwise MEDIUM.
     */
    private fun tokenDurationEnum(): TokenDurationEnum {
        return when {
            BiometricAuthManager.isBiometricAvailable() -> TokenDurationEnum.LONG
            else -> TokenDurationEnum.MEDIUM
        }
    }

    fun authenticateWith2FA(
        code: String,
        token: String,
        email: String = "",
        password: String = ""
    ): Boolean {
        // A true return means a request was launched, not that the login worked.
        if (loggingIn) return false
        loggingIn = true
        viewModelScope.launch {
            try {
                val cursorSpecs = CursorSpec.build().last(10)
                val service = Api.getService()
                val tokenDurationEnum = tokenDurationEnum()
                val call = service.authenticateWithCode(
                    AuthenticateWithCodeInput(
                        code,
                        token,
                        tokenDurationEnum
                    ),
                    cursorSpecs.createCursorSpec()
                )
                // execute() blocks, so it runs on Dispatchers.IO. viewModelScope then resumes on
                // the main thread, where handleLoginResponse may set the LiveData values directly.
                val response = withContext(Dispatchers.IO) {
                    call.execute()
                }
                // callWithCode is passed as false, so if the server asks for two factors again,
                // the toast says verification_code_sent.
                handleLoginResponse(response, email, password, false)
                loggingIn = false
            } catch (it: Exception) {
                // Only this path files a crash report for an exception; login only publishes the
                // error.
                MessengerApplication.reportThrowable(IllegalStateException("LoginFailed:2fa ${it.message}"))
                error.value = Event(it)
                loggingIn = false
            }
        }
        return true
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun login(email: String, password: String, callWithCode: Boolean = false): Boolean {
        if (loggingIn) return false
        loggingIn = true
        // Failures before or during the call, such as network exceptions, are caught below and
        // published through error.
        viewModelScope.launch {
            try {
                val service = Api.getService()
                val login = service.authenticate(
                    AuthenticateInput(email, password, tokenDurationEnum(), callWithCode),
                    CursorSpec.build().last(10).createCursorSpec()
                )
                val response = withContext(Dispatchers.IO) {
                    login.execute()
                }
                // The caller's callWithCode is passed on, so the two-factor data and toast match
                // how the code was requested.
                handleLoginResponse(response, email, password, callWithCode)
            } catch (it: Exception) {
                error.value = Event(it)
            }
            // Runs after both the success path and the catch, so the next login call is accepted
            // again.
            loggingIn = false
        }
        return true
    }

}
