/*
 * Plugs XChaCha20 into NotificationBuilder: createEngine returns an XChaCha20Engine built from the
 * key and block counter it receives.
 */
package crypto.chacha;

import java.security.InvalidKeyException;

public final class XChaCha20Cipher extends NotificationBuilder {
    public XChaCha20Cipher(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    BubbleSpacing createEngine(byte[] key, int blockCounter) throws InvalidKeyException {
        return new XChaCha20Engine(key, blockCounter);
    }
}
