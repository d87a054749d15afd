package com.lorroza.android.squarespaceapi.tokenstore;

import java.io.Serializable;

/**
 * A token's cipher bytes with the initial vector needed to decrypt them; stored serialized by
 * SecureTokenStore.
 */
class EncryptedObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] cipherBytes;
    private final byte[] initialVector;

    EncryptedObject(byte[] cipherBytes, byte[] initialVector) {
        this.cipherBytes = cipherBytes;
        this.initialVector = initialVector;
    }

    byte[] getCipherBytes() {
        return cipherBytes;
    }

    byte[] getInitialVector() {
        return initialVector;
    }
}
