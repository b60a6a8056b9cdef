package crypto.chacha;

import java.security.InvalidKeyException;
import java.util.Arrays;

class XChaCha20Engine extends BubbleSpacing {
    XChaCha20Engine(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    /**
     * The HChaCha20 core algorithm.
     */
    static int[] deriveSubkey(int[] key, int[] nonce) {
        // Reads key words 0-7 and only nonce words 0-3, so later nonce words never affect the
        // subkey.
        int[] state = new int[16];

        initState(state, key);

        // Use the first 16 bytes of the nonce as the counter/nonce initializer
        state[12] = nonce[0];
        state[13] = nonce[1];
        state[14] = nonce[2];
        state[15] = nonce[3];

        // Run the ChaCha rounds
        shuffleState(state);

        // Instead of adding the original state back,
        // the output is made of words 0-3 and 12-15 of the state.
        state[4] = state[12];
        state[5] = state[13];
        state[6] = state[14];
        state[7] = state[15];

        // Return the first 8 (and only the first 8) words of the state
        // as the output data.
        return Arrays.copyOf(state, 8);
    }

    @Override
    int[] createState(int[] iv, int blockCounter) {
        // nonceLength() counts bytes and iv counts 32-bit words, so 24 / 4 = 6 words is the only
        // accepted length.
        if (iv.length != this.nonceLength() / 4) {
            throw new IllegalArgumentException(String.format(
                "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", iv.length * 32
            ));
        }

        // Pass the first 128 bits from the nonce and the key into HChaCha
        // to obtain a derived subkey for the actual ChaCha block function
        int[] subkey = deriveSubkey(key, iv);

        // The actual ChaCha20 block function uses a derived subkey, the block
        // counter and the remaining 8 bytes of the nonce.
        int[] derived = new int[16];
        initState(derived, subkey);
        derived[12] = blockCounter;  // For ChaCha20 the counter is only 32 bits/4 bytes
        // Word 13 stays zero, and only words 4 and 5 of the nonce are used here. Words 0-3 already
        // went into the subkey.
        derived[13] = 0;
        derived[14] = iv[4];
        derived[15] = iv[5];

        return derived;
    }

    @Override
    int nonceLength() {
        return 24;
    }
}
