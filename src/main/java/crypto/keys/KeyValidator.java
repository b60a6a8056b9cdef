/*
 * Accepts a key string only if it Base64-decodes to exactly 64 bytes.
 */
package crypto.keys;

import android.util.Base64;

import timber.log.Timber;

public class KeyValidator {

    public static boolean isValidKey(String key) {
        int byteArrayLength = 0;
        // Any throwable from decoding is logged and reported as false.
        try {
            byteArrayLength = Base64.decode(key, Base64.DEFAULT).length;
        } catch (Throwable t) {
            Timber.e(t, "encryption key not valid");
            return false;
        }

        // A valid key decodes to 64 bytes
        return byteArrayLength == 64;
    }
}
