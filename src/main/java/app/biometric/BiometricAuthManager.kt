/*
 * Drives BiometricPrompt to unlock the app, or to turn biometric unlock on or off, by pairing each
 * prompt with a keystore cipher and publishing every outcome as a BiometricAuthState on one flow.
 * A public entry point sets purpose, and authenticate then checks device capability with
 * canAuthenticate. If the device can authenticate, authenticateWithCipher builds a decrypt cipher
 * from the stored key and IV, or an encrypt cipher from a freshly generated key, and shows the
 * prompt. The shared authCallback reads purpose again when the prompt finishes to choose between
 * decrypting and encrypting. The enabled flag lives in SharedPrefs and is changed only through the
 * companion's enable and disable helpers.
 */
package app.biometric

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.Fragment
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.discovery.Discover as BiometricDiscovery
import app.biometric.KeystoreCipher as BiometricKeyStore
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.SharedPrefs
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class BiometricAuthManager {

    /**
     * A conflated channel keeps only the newest unread state, so trySend never suspends or fails
     * while the channel is open. A state that is not collected in time is replaced, for example an
     * AuthenticationFailed followed by a LockedOut leaves only LockedOut.
     */
    private val resultChannel = Channel<BiometricAuthState>(Channel.CONFLATED)
    /**
     * Set by authenticateWithCipher for unlock and disable, and read again in
     * onAuthenticationSucceeded for those purposes. Because of that order, the success path must
     * never run before the prompt has been started through authenticateWithCipher.
     */
    lateinit var encryptedKeyWithIV: EncryptedKeyWithIV
    /**
     * Each emitted state goes to a single collector, because receiveAsFlow shares the channel
     * rather than broadcasting it.
     */
    val results = resultChannel.receiveAsFlow()

    /**
     * Authentication must succeed before the preference and the stored key data are cleared.
     * Clearing happens only inside onAuthenticationSucceeded.
     */
    fun disableBiometric(
        fragment: Fragment,
        negativeButtonText: String = "Cancel"
    ) {
        purpose = BiometricPurpose.DISABLE_BIOMETRIC
        authenticate(fragment, negativeButtonText)
    }

    /**
     * A new secret key is generated, and the login email is encrypted once the user passes the
     * prompt.
     */
    fun enableBiometric(
        fragment: Fragment,
        negativeButtonText: String = "Cancel"
    ) {
        purpose = BiometricPurpose.ENABLE_BIOMETRIC
        authenticate(fragment, negativeButtonText)
    }

    /**
     * Initiates the biometric authentication process for unlocking the app.
     *
     * This function configures the authentication purpose, checks if biometrics are enabled,
     * and then calls the main authentication logic.
     *
     * @param fragment The fragment that hosts the biometric prompt.
     * @param negativeButtonText The text to display on the negative button.
     */
    fun unlockApp(
        fragment: Fragment,
        negativeButtonText: String,
    ) {
        // Assigned before the early return, so hasPurpose reports true even when no prompt is
        // shown.
        purpose = BiometricPurpose.UNLOCK_APP
        // Unlock is refused straight away when the preference flag is false. No capability check
        // or prompt happens, and the caller gets BiometricsNotEnabled.
        if (!isBiometricEnabled()) {
            resultChannel.trySend(BiometricAuthState.BiometricsNotEnabled("Biometrics not enabled"))
            return
        }

        authenticate(fragment, negativeButtonText)
    }

    private fun authenticate(
        fragment: Fragment,
        negativeButtonText: String
    ) {
        // Runs before the capability check, so it is called even when the status check ends
        // without showing a prompt.
        BiometricDiscovery.markDiscoveryShown()

        // Every prompt shares authCallback, so the outcome is routed through the purpose that is
        // current when the callback fires.
        val biometricPrompt = BiometricPrompt(fragment, authCallback)
        val promptInfo = createPromptInfo(fragment.requireContext(), negativeButtonText)

        checkStatusAndAuthenticate(promptInfo, biometricPrompt)
    }

    /**
     * Returns an unbuilt builder, which authenticateWithCipher builds just before showing the
     * prompt. Only the unlock title uses a fixed description; enable and disable use the platform
     * or fallback prompt message.
     */
    private fun createPromptInfo(
        context: Context,
        negativeButtonText: String
    ): PromptInfo.Builder {
        val strings = getPromptStrings()
        // The when covers every BiometricPurpose, and each branch yields a title and a
        // description. An uninitialised purpose would throw here, which is why every public entry
        // point assigns it first.
        val (title, description) = when (purpose) {
            BiometricPurpose.UNLOCK_APP -> Pair(
                context.getString(R.string.biometric_login_for_spruce),
                "Log in using your biometric credentials"
            )
            BiometricPurpose.ENABLE_BIOMETRIC -> Pair(
                context.getString(R.string.enable_biometric_login_for_spruce_),
                strings.promptMessage,
            )
            BiometricPurpose.DISABLE_BIOMETRIC -> Pair(
                context.getString(R.string.disable_biometric_login_for_spruce_),
                strings.promptMessage,
            )
        }

        // BiometricPrompt requires negative button text when device credential is not among the
        // allowed authenticators. BIOMETRIC_STRONG matches the class passed to canAuthenticate, so
        // the status check and the prompt agree.
        return PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
            .setNegativeButtonText(negativeButtonText)
    }

    @TargetApi(android.os.Build.VERSION_CODES.M)
    private fun checkStatusAndAuthenticate(
        promptInfo: PromptInfo.Builder,
        biometricPrompt: BiometricPrompt
    ) {
        // Any status other than success is tracked and reported before it is mapped. This includes
        // BIOMETRIC_STATUS_UNKNOWN, which still goes on to the prompt.
        val result = canAuthenticate()
        if (result != BiometricManager.BIOMETRIC_SUCCESS) {
            AnalyticsTracker.track("can_authenticate") {
                put("authentication_status", statusToString(result))
            }
            MessengerApplication.reportThrowable(Exception("Biometric authentication status: ${statusToString(result)}"))
        }
        // Maps the status to an outcome. For example, BIOMETRIC_ERROR_NONE_ENROLLED is logged as
        // "BIOMETRIC_ERROR_NONE_ENROLLED", emits BiometricsNotSet, and shows no prompt. Success,
        // unknown and any unlisted code all go on to the cipher step.
        when (result) {
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                resultChannel.trySend(BiometricAuthState.FeatureUnavailable)
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                resultChannel.trySend(BiometricAuthState.FeatureUnavailable)
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                resultChannel.trySend(BiometricAuthState.HardwareUnavailable)
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                resultChannel.trySend(BiometricAuthState.FeatureUnavailable)
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                resultChannel.trySend(BiometricAuthState.BiometricsNotSet("No biometrics enrolled"))
            }
            BiometricManager.BIOMETRIC_SUCCESS -> {
                authenticateWithCipher(biometricPrompt, promptInfo)
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                authenticateWithCipher(biometricPrompt, promptInfo)
            }
            else -> authenticateWithCipher(biometricPrompt, promptInfo)
        }
    }

    /**
     * Gives readable names for the analytics and report messages. Any unlisted code becomes
     * "UNKNOWN".
     */
    private fun statusToString(status: Int): String =
        when (status) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                "BIOMETRIC_ERROR_NO_HARDWARE"
            }
            BiometricManager.BIOMETRIC_SUCCESS -> {
                "BIOMETRIC_SUCCESS"
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                "BIOMETRIC_ERROR_UNSUPPORTED"
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                "BIOMETRIC_ERROR_NONE_ENROLLED"
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                "BIOMETRIC_ERROR_HW_UNAVAILABLE"
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                "BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED"
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                "BIOMETRIC_STATUS_UNKNOWN"
            }
            else -> {
                "UNKNOWN"
            }
        }

    private fun authenticateWithCipher(
        biometricPrompt: BiometricPrompt,
        promptInfo: PromptInfo.Builder
    ) {
        try {
            // Unlock and disable need both an existing secret key and the stored IV for
            // decryption. If either is missing, the method emits KeyInitFailed("Key not found")
            // and returns without showing a prompt.
            val cipher = when (purpose) {
                BiometricPurpose.UNLOCK_APP,
                BiometricPurpose.DISABLE_BIOMETRIC -> {
                    val secretKey = BiometricKeyStore.getSecretKey() ?: run {
                        resultChannel.trySend(BiometricAuthState.KeyInitFailed("Key not found"))
                        return
                    }
                    encryptedKeyWithIV = EncryptedKeyWithIV.load() ?: run {
                        resultChannel.trySend(BiometricAuthState.KeyInitFailed("Key not found"))
                        return
                    }
                    BiometricKeyStore.createDecryptCipher(secretKey, encryptedKeyWithIV.iv)
                }
                BiometricPurpose.ENABLE_BIOMETRIC -> {
                    // Enabling always starts from a newly generated key rather than any key that
                    // already exists.
                    BiometricKeyStore.createEncryptCipher(BiometricKeyStore.generateSecretKey())
                }
            }
            // Wrapping the cipher in a CryptoObject ties it to this prompt, and the same cipher
            // comes back through result.cryptoObject on success.
            biometricPrompt.authenticate(promptInfo.build(), BiometricPrompt.CryptoObject(cipher))
        } catch (e: Exception) {
            AnalyticsTracker.track("cipher_error") {
                put("error", e.toString())
            }
            MessengerApplication.reportThrowable(e)
            // KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException. Because it
            // is tested first, it maps to NewBiometricEnrolled; placed later, it would fall into
            // the KeyInitFailed group. Every other exception yields KeyInitFailed carrying the
            // exception text.
            when (e) {
                is KeyPermanentlyInvalidatedException -> {
                    resultChannel.trySend(BiometricAuthState.NewBiometricEnrolled)
                }
                is KeyStoreException,
                is NoSuchProviderException,
                is NoSuchAlgorithmException,
                is NoSuchPaddingException,
                is CertificateException,
                is InvalidKeyException,
                is IOException,
                is InvalidAlgorithmParameterException,
                is NullPointerException,
                is UnsupportedOperationException,
                is UnrecoverableKeyException -> {
                    resultChannel.trySend(BiometricAuthState.KeyInitFailed("$e"))
                }
                else -> {
                    resultChannel.trySend(BiometricAuthState.KeyInitFailed("$e"))
                }
            }
        }
    }

    /**
     * This field is initialised after resultChannel in declaration order. It is only invoked later
     * by the prompt, so reading the channel and purpose inside it is valid.
     */
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {

        /**
         * Called when an unrecoverable error has been encountered and the operation is complete.
         * No additional authentication attempts can be made.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            AnalyticsTracker.track("biometric_error") {
                put("error_code", errorCode.toString())
                put("error_string", errString.toString())
            }
            // Every error code is reported, including user cancellations and the negative button,
            // before it is mapped to a state.
            MessengerApplication.reportThrowable(Exception("Biometric error: ${errorCodeToString(errorCode)}"))
            // Cancellation and the negative button are kept separate from true errors. Temporary
            // lockout becomes LockedOut, but permanent lockout, timeouts and vendor errors all
            // fall into AuthenticationError.
            when (errorCode) {
                BiometricPrompt.ERROR_CANCELED -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationCancelled(errString.toString()))
                }
                BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationError(errString.toString()))
                }
                BiometricPrompt.ERROR_TIMEOUT -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationError(errString.toString()))
                }
                BiometricPrompt.ERROR_NO_SPACE -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationError(errString.toString()))
                }
                BiometricPrompt.ERROR_LOCKOUT -> {
                    resultChannel.trySend(BiometricAuthState.LockedOut(errString.toString()))
                }
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationError(errString.toString()))
                }
                BiometricPrompt.ERROR_USER_CANCELED -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationCancelled(errString.toString()))
                }
                BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                    resultChannel.trySend(BiometricAuthState.BiometricsNotSet(errString.toString()))
                }
                BiometricPrompt.ERROR_HW_UNAVAILABLE -> {
                    resultChannel.trySend(BiometricAuthState.HardwareUnavailable)
                }
                BiometricPrompt.ERROR_VENDOR -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationError(errString.toString()))
                }
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    resultChannel.trySend(BiometricAuthState.NegativeButton(errString.toString()))
                }
                BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                    resultChannel.trySend(BiometricAuthState.CredentialsNotSet(errString.toString()))
                }
                BiometricPrompt.ERROR_HW_NOT_PRESENT -> {
                    resultChannel.trySend(BiometricAuthState.FeatureUnavailable)
                }
                else -> {
                    resultChannel.trySend(BiometricAuthState.AuthenticationError(errString.toString()))
                }
            }
        }

        /**
         * Called when a fingerprint is valid but not recognized.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // Not a final outcome. The prompt can keep running, so this state may be sent several
            // times before a success or error arrives.
            resultChannel.trySend(BiometricAuthState.AuthenticationFailed)
        }

        /**
         * Called when a biometric is recognized.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            try {
                when (purpose) {
                    BiometricPurpose.UNLOCK_APP,
                    BiometricPurpose.DISABLE_BIOMETRIC -> {
                        // A successful prompt without a cipher cannot be checked against the
                        // stored data, so it is treated as a failure after success.
                        val cipher = result.cryptoObject?.cipher ?: run {
                            resultChannel.trySend(BiometricAuthState.AuthSuccessButFailedFinal)
                            return
                        }

                        // Decryption must finish without throwing before anything else happens. A
                        // wrong key or IV lands in the catch, so disabling never clears the stored
                        // data on a failed decrypt.
                        BiometricKeyStore.decrypt(cipher, encryptedKeyWithIV)
                        if (purpose == BiometricPurpose.DISABLE_BIOMETRIC) {
                            disableBiometricKey()
                        }

                        resultChannel.trySend(
                            BiometricAuthState.AuthenticationSuccess(
                                result.authenticationType,
                                result.cryptoObject
                            )
                        )
                    }
                    BiometricPurpose.ENABLE_BIOMETRIC -> {
                        // Only a non-null, non-empty login email is accepted. For example, an
                        // empty string fails takeIf and ends with AuthSuccessButFailedFinal, and
                        // the flag is not set.
                        val encryptionKey = Session.getLoginEmail()?.orEmpty()?.takeIf { it.isNotEmpty() } ?: run {
                            timber.log.Timber.w("Encryption key is empty")
                            resultChannel.trySend(BiometricAuthState.AuthSuccessButFailedFinal)
                            return
                        }
                        val cipher = result.cryptoObject?.cipher ?: run {
                            resultChannel.trySend(BiometricAuthState.AuthSuccessButFailedFinal)
                            return
                        }
                        // The flag is set only after encrypt returns without throwing, so a failed
                        // encryption leaves biometric unlock disabled.
                        BiometricKeyStore.encrypt(cipher, encryptionKey)
                        enableBiometricKey()
                        resultChannel.trySend(
                            BiometricAuthState.AuthenticationSuccess(
                                result.authenticationType,
                                result.cryptoObject
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception after a recognised biometric becomes this single state, and the
                // exception itself is not tracked or reported.
                resultChannel.trySend(BiometricAuthState.AuthSuccessButFailedFinal)
            }
        }
    }

    companion object {

        /**
         * Defaults to false, so a device that has never stored the flag counts as not enabled.
         */
        @JvmStatic
        fun isBiometricEnabled(): Boolean {
            return SharedPrefs.getBoolean(
                USE_FINGERPRINT_TO_AUTHENTICATE,
                false
            )
        }

        /**
         * Clears the flag and the stored encrypted data together, so later unlock attempts stop at
         * the flag check.
         */
        fun disableBiometricKey() {
            SharedPrefs.putBoolean(USE_FINGERPRINT_TO_AUTHENTICATE, false)
            EncryptedKeyWithIV.clear()
        }

        /**
         * Sets only the flag. The encrypted data is not written here.
         */
        fun enableBiometricKey() {
            SharedPrefs.putBoolean(USE_FINGERPRINT_TO_AUTHENTICATE, true)
        }

        /**
         * Opens the system enrollment screen, asking for biometrics that meet the BIOMETRIC_STRONG
         * class used for the prompt.
         */
        fun getEnrollIntent(): Intent {
            return Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                .putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    Authenticators.BIOMETRIC_STRONG
                )
        }

        fun getPromptStrings(): Strings {
            // androidx.biometric 1.1.0 has no getStrings; the platform's manager has it from API 31.
            val result = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) MessengerApplication.getInstance()
                .getSystemService(android.hardware.biometrics.BiometricManager::class.java)?.getStrings(
                Authenticators.BIOMETRIC_STRONG
            ) else null
            // A null result, as on releases before S or when the service lookup gives null, falls
            // back fully to app resources.
            return result.toStrings()
        }

        fun getFingerprintEnrollIntent(): Intent? {
            return Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        }

        private const val USE_FINGERPRINT_TO_AUTHENTICATE = "use_fingerprint_to_authenticate_key"

        /**
         * A null receiver uses all three resource strings. Otherwise each field falls back on its
         * own; for example, a platform buttonLabel with a null promptMessage keeps the label and
         * takes the message from resources.
         */
        private fun android.hardware.biometrics.BiometricManager.Strings?.toStrings() = if (this == null) {
            Strings(
                buttonLabel = MessengerApplication.getStringById(R.string.use_biometric_credentials),
                promptMessage = MessengerApplication.getStringById(R.string.use_biometric_credentials_to_continue),
                settingName = MessengerApplication.getStringById(R.string.use_biometric_credentials)
            )
        } else {
            Strings(
                buttonLabel = buttonLabel ?: MessengerApplication.getStringById(R.string.use_biometric_credentials),
                promptMessage = promptMessage ?: MessengerApplication.getStringById(R.string.use_biometric_credentials_to_continue),
                settingName = settingName ?: MessengerApplication.getStringById(R.string.use_biometric_credentials)
            )
        }

        private fun getAndroidBiometricManager() = BiometricManager.from(MessengerApplication.getInstance())

        /**
         * Uses the same BIOMETRIC_STRONG class as the prompt, so a success here means a strong
         * biometric can be used.
         */
        @TargetApi(android.os.Build.VERSION_CODES.M)
        private fun canAuthenticate() =
            BiometricManager.from(MessengerApplication.getInstance())
                .canAuthenticate(Authenticators.BIOMETRIC_STRONG)

        data class Strings(
            val buttonLabel: CharSequence,
            val promptMessage: CharSequence,
            val settingName: CharSequence
        )

        /**
         * Only missing hardware counts as unavailable. For example, BIOMETRIC_ERROR_NONE_ENROLLED
         * or BIOMETRIC_ERROR_UNSUPPORTED still returns true.
         */
        fun isBiometricAvailable(): Boolean {
            return canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        }
    }

    /**
     * Every outcome the manager emits on results. The states that carry a String hold either the
     * platform's error text or a fixed message.
     */
    sealed interface BiometricAuthState {

        data class AuthenticationError(val error: String) : BiometricAuthState
        data object AuthenticationFailed : BiometricAuthState
        data class AuthenticationSuccess(
            val authenticationType: Int,
            val cryptoObject: BiometricPrompt.CryptoObject?
        ) : BiometricAuthState

        data class AuthenticationCancelled(val error: String) : BiometricAuthState
        data class BiometricsNotEnabled(val error: String) : BiometricAuthState
        data class BiometricsNotSet(val error: String) : BiometricAuthState
        data object FeatureUnavailable : BiometricAuthState
        data object HardwareUnavailable : BiometricAuthState
        /**
         * Emitted when the keystore reports the key as permanently invalidated while the cipher is
         * being set up.
         */
        data object NewBiometricEnrolled : BiometricAuthState
        data class LockedOut(val error: String) : BiometricAuthState
        data class KeyInitFailed(val error: String) : BiometricAuthState
        data class NegativeButton(val error: String) : BiometricAuthState
        data class CredentialsNotSet(val error: String) : BiometricAuthState

        /**
         * The user passed the prompt, but the step after it failed: a missing cipher, an empty
         * email, or an exception.
         */
        data object AuthSuccessButFailedFinal : BiometricAuthState
    }

    enum class BiometricPurpose {
        UNLOCK_APP,
        ENABLE_BIOMETRIC,
        DISABLE_BIOMETRIC
    }

    /**
     * Used only to name codes in report messages. Any code not listed, including ones added by
     * newer platform releases, becomes "ERROR_UNKNOWN".
     */
    fun errorCodeToString(errorCode: Int): String {
        return when (errorCode) {
            BiometricPrompt.ERROR_CANCELED -> "ERROR_CANCELED"
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> "ERROR_HW_UNAVAILABLE"
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> "ERROR_HW_NOT_PRESENT"
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> "ERROR_UNABLE_TO_PROCESS"
            BiometricPrompt.ERROR_TIMEOUT -> "ERROR_TIMEOUT"
            BiometricPrompt.ERROR_NO_SPACE -> "ERROR_NO_SPACE"
            BiometricPrompt.ERROR_LOCKOUT -> "ERROR_LOCKOUT"
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> "ERROR_LOCKOUT_PERMANENT"
            BiometricPrompt.ERROR_USER_CANCELED -> "ERROR_USER_CANCELED"
            BiometricPrompt.ERROR_NO_BIOMETRICS -> "ERROR_NO_BIOMETRICS"
            BiometricPrompt.ERROR_VENDOR -> "ERROR_VENDOR"
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> "ERROR_NEGATIVE_BUTTON"
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> "ERROR_NO_DEVICE_CREDENTIAL"
            else -> "ERROR_UNKNOWN"
        }
    }

    /**
     * Lets callers check the lateinit purpose without risking
     * UninitializedPropertyAccessException.
     */
    fun hasPurpose(): Boolean {
        return this::purpose.isInitialized
    }

    /**
     * Written by each public entry point and read when the prompt is built and again in the
     * callback. Both must see the same value for the cipher mode to match the way the success
     * result is handled.
     */
    lateinit var purpose: BiometricPurpose
}
