package com.zalrelin.messenger.login

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test side of the biometric jobs: an enrolled strong sensor (Robolectric's biometric shadows) and an
 * "AndroidKeyStore" security provider, which Robolectric lacks, holding the app's keys in memory.
 */
object Biometrics {
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /** A device with a strong, enrolled sensor and an empty key store; call at the start of a test. */
    fun enroll() {
        // Each Robolectric sandbox has its own classes: register this one's provider afresh.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(KeyStoreProvider())
        keys.clear()
        CryptoBiometricPrompt.pending = null
        val manager = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
    }

    /** Takes the provider away again at a test's end (its classes are this sandbox's). */
    fun forget() {
        Security.removeProvider("AndroidKeyStore")
    }

    /** Whether a prompt is waiting for a finger. */
    fun prompting() = CryptoBiometricPrompt.pending != null

    /** The finger is recognised: the prompt answers with the cipher it was given, as the sensor unlocks it. */
    fun touch() {
        val (crypto, executor, callback) = checkNotNull(CryptoBiometricPrompt.pending) { "no biometric prompt" }
        CryptoBiometricPrompt.pending = null
        val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
        executor.execute { callback.onAuthenticationSucceeded(result) }
    }

    class KeyStoreProvider : java.security.Provider("AndroidKeyStore", "1.0", "in-memory keys for tests") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    /** Generates an AES key under the alias of the app's KeyGenParameterSpec. */
    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also(SecureRandom()::nextBytes), "AES").also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}

/** Robolectric's prompt, keeping the crypto object it is given (its own success answers without one). */
@Implements(BiometricPrompt::class)
class CryptoBiometricPrompt : ShadowBiometricPrompt() {
    @Implementation
    override fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        super.authenticate(crypto, cancel, executor, callback)
        pending = Triple(crypto, executor, callback)
    }

    companion object {
        @Volatile var pending: Triple<BiometricPrompt.CryptoObject, Executor, BiometricPrompt.AuthenticationCallback>? = null
    }
}
