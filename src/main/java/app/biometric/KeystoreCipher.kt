/*
 * Keeps an AES key in the Android keystore that only a user-authenticated cipher can use, and
 * encrypts or decrypts a string with AES/CBC/PKCS7. The caller generates the key once, fetches it
 * with getSecretKey, builds a cipher with createEncryptCipher or createDecryptCipher, and has it
 * unlocked by authentication before passing it to encrypt or decrypt. encrypt saves the ciphertext
 * and its IV through EncryptedKeyWithIV, and that IV must later be passed to createDecryptCipher.
 */
package app.biometric

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import timber.log.Timber
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object KeystoreCipher {

    private const val KEY_NAME = "default_key"

    private val algoCBC = "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}"

    @TargetApi(Build.VERSION_CODES.M)
    private fun buildKeySpec() = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        .setUserAuthenticationRequired(true)
        .apply {
            // On API 24 and above, enrolling a new biometric invalidates the key, so saved
            // ciphertext can no longer be decrypted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setInvalidatedByBiometricEnrollment(true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above, a timeout of 0 requires authentication for every use of the
                // key, and only strong biometrics qualify.
                setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
            }
        }
        .build()


    private fun generateKey2(spec: KeyGenParameterSpec) : SecretKey {
        // Generating again under the same alias replaces the stored key, so anything saved with
        // the old key cannot be decrypted.
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }


    private fun createCipher() : Cipher {
        return Cipher.getInstance(algoCBC)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun generateSecretKey() = generateKey2(buildKeySpec())


    @TargetApi(Build.VERSION_CODES.M)
    fun getSecretKey(): SecretKey? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // The keystore must be loaded before lookup. This returns null when nothing is stored
        // under the alias or the entry is not a secret key.
        return keyStore.getKey(KEY_NAME, null) as? SecretKey
    }


    fun createDecryptCipher(key: SecretKey, iv: ByteArray): Cipher {
        val cipher = createCipher()
        val ivParams = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, key, ivParams)
        return cipher
    }


    fun decrypt(authenticatedDecryptCipher: Cipher, encryptedData: EncryptedKeyWithIV): String {
        // doFinal fails if the cipher was not unlocked by authentication, or if the key or IV
        // differs from the ones used to encrypt.
        val decrypted = authenticatedDecryptCipher.doFinal(encryptedData.encrypted)
        return String(decrypted, Charsets.UTF_8).also { key->
            if (!isKeyValid(key)) {
                throw IllegalStateException("encryption key validation failed")
            }
        }
    }


    fun createEncryptCipher(key: SecretKey): Cipher {
        val cipher = createCipher()
        // No IV is passed, so the cipher generates a random one, which encrypt reads back after
        // doFinal.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher
    }

    fun encrypt(authenticatedEncryptCipher: Cipher, dataToEncrypt: String): EncryptedKeyWithIV {
        val encrypted = authenticatedEncryptCipher.doFinal(dataToEncrypt.toByteArray(Charsets.UTF_8))
        val iv = authenticatedEncryptCipher.iv
        val encryptedData = EncryptedKeyWithIV(encrypted, iv)
        // Saving replaces any earlier stored value, because the preference name is fixed.
        EncryptedKeyWithIV.save(encryptedData)
        return encryptedData
    }

    private const val SHA256_LEN = 64 // expected length of the Base64-decoded key, in bytes

    private fun isKeyValid(key: String): Boolean = try {
        // Text that is not valid Base64 makes decode throw; the exception is logged and treated as
        // invalid instead of being passed on.
        Base64.decode(key, Base64.DEFAULT).size == SHA256_LEN
    }  catch (e: Throwable) {
        Timber.e(e, "encryption key not valid")
        false
    }
}
