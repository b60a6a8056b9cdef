package app.biometric

import android.util.Base64
import com.zalrelin.messenger.utils.SharedPrefs

/**
 * Arrays compare by identity, so equals and hashCode use their contents.
 */
class EncryptedKeyWithIV(val encrypted: ByteArray, val iv: ByteArray) {
    companion object {

        fun save(encryptedKeyWithIV: EncryptedKeyWithIV) {
            // Stored as "iv:encrypted" and replaces any earlier value.
            SharedPrefs.putString2("fp_login_key", encryptedKeyWithIV.toString())
        }

        //just loads previously saved encrypted data and IV (without knowing the encryption key)
        fun load(): EncryptedKeyWithIV? {
            val txt = SharedPrefs.getString2("fp_login_key") ?: ""
            if (txt.isEmpty()) return null

            // Base64 never contains ':', so valid data gives exactly two parts. Any other count
            // yields null.
            val parts = txt.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size != 2) return null

            // Malformed Base64 throws here rather than returning null.
            val iv = Base64.decode(parts[0], Base64.NO_WRAP)
            val encrypted = Base64.decode(parts[1], Base64.NO_WRAP)

            return EncryptedKeyWithIV(encrypted, iv)
        }

        fun clear() {
            SharedPrefs.remove2("fp_login_key")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EncryptedKeyWithIV
        if (!encrypted.contentEquals(other.encrypted)) return false
        if (!iv.contentEquals(other.iv)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = encrypted.contentHashCode()
        result = 31 * result + iv.contentHashCode()
        return result
    }


    // stored as "iv:encrypted", both Base64 without line wraps
    override fun toString(): String {
        return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
