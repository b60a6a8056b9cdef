/*
 * Base class for login screens. login() asks for a LONG token when biometrics are available and
 * MEDIUM otherwise. It sends the authenticate request with a cursor spec built from last(10) and
 * tracks it through trackRequest. On a successful response it updates Session, marks SecurityState
 * verified, opens the home screen and records the account in DebugLoginList. Rejected responses go
 * to the subclass's onAuthenticationFailed, and transport errors go to onNetworkFailure. Both
 * callbacks clear pendingRequest first.
 */
package com.zalrelin.messenger.ui.fragments

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.CursorSpec
import com.zalrelin.messenger.communication.network.requests.AuthenticateInput
import com.zalrelin.messenger.communication.network.requests.TokenDurationEnum
import com.zalrelin.messenger.communication.network.responses.AuthenticatePayload
import com.zalrelin.messenger.communication.network.responses.ProviderAccount
import app.biometric.BiometricAuthManager
import com.zalrelin.messenger.security.SecurityState
import com.zalrelin.messenger.ui.DebugLoginList
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.ResponseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Helper fragment for common login flows.
 */
abstract class LoginHelperFragment : NetworkFragment() {

    /**
     * Both request callbacks reset this to false, and nothing in this class sets it to true.
     */
    protected var pendingRequest = false

    /**
     * Called for transport failures, after pendingRequest has been cleared.
     */
    abstract fun onNetworkFailure(call: Call<AuthenticatePayload>, t: Throwable)

    /**
     * Called when a response arrives but ResponseUtils does not judge it successful. It receives
     * the original credentials and the raw response.
     */
    abstract fun onAuthenticationFailed(
        email: String,
        password: String,
        rememberMe: Boolean,
        response: Response<AuthenticatePayload>
    )

    /**
     * Wraps the payload's errors, serialized to JSON, in an Exception and logs it at debug level.
     * A null payload serializes null errors. Any exception thrown here is swallowed, so logging
     * can't break the login flow.
     */
    fun logLoginFailure(payload: AuthenticatePayload?) {
        try {
            timber.log.Timber.d(Exception("Login Failure: " + JsonUtils.toJson(payload?.errors)))
        } catch (se: Exception) {
            // Nothing to do here if this fails
        }
    }

    fun login(email: String, password: String, rememberMe: Boolean) {
        val hasFingerprint = BiometricAuthManager.isBiometricAvailable()
        val duration =
            if (hasFingerprint) TokenDurationEnum.LONG else TokenDurationEnum.MEDIUM
        val call = Api.getService().authenticate(
            AuthenticateInput(email, password, duration, rememberMe),
            CursorSpec.build().last(10).createCursorSpec()
        )

        trackRequest(
            call,
            object : Callback<AuthenticatePayload> {
                override fun onResponse(
                    call: Call<AuthenticatePayload>,
                    response: Response<AuthenticatePayload>
                ) {
                    pendingRequest = false
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        // The body is assumed non-null once the response is judged successful, and
                        // a null body would throw here.
                        val payload = response.body()!!
                        val authenticateResponse = payload.authenticateResponse
                        Session.setLoggedOut(false)
                        val account = authenticateResponse.account
                        // Components on the account are enabled or disabled before Session.login
                        // stores that same account object.
                        account.enableDisableComponents()
                        Session.login(
                            email,
                            authenticateResponse.account,
                            authenticateResponse.clientEncryptionKey,
                            authenticateResponse.intercomToken
                        )

                        SecurityState.verified = true

                        startActivity(IntentFactory.homeIntent(context))
                        // A ProviderAccount is recorded as 0 and every other account type as 1,
                        // together with the email and password.
                        DebugLoginList.addAccount(
                            if (authenticateResponse.account is ProviderAccount) 0 else 1,
                            email,
                            password
                        )
                    } else {
                        onAuthenticationFailed(email, password, rememberMe, response)
                    }
                }

                override fun onFailure(
                    call: Call<AuthenticatePayload>,
                    t: Throwable
                ) {
                    pendingRequest = false
                    onNetworkFailure(call, t)
                }
            }
        )
    }
}
