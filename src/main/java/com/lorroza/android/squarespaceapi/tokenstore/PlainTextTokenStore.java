package com.lorroza.android.squarespaceapi.tokenstore;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * Fallback token storage for devices whose key store can't be used: the token is kept unencrypted
 * in the same preferences as SecureTokenStore's.
 */
public class PlainTextTokenStore extends SecureTokenStore {

    public PlainTextTokenStore(Context context) {
        super(context);
    }

    @Override
    protected EncryptedObject encryptPlainText(String textToEncrypt) {
        return new EncryptedObject(textToEncrypt.getBytes(StandardCharsets.UTF_8), new byte[0]);
    }

    @Override
    protected String decryptCipherText(EncryptedObject encryptedObject) {
        return new String(encryptedObject.getCipherBytes(), StandardCharsets.UTF_8);
    }
}
