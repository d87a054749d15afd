/*
 * Persists one auth token in a private SharedPreferences file and leaves the encryption itself to
 * subclasses through encryptPlainText and decryptCipherText. Storing encrypts the token,
 * Java-serializes the resulting EncryptedObject, Base64-encodes the bytes and saves them as a
 * string. Retrieving reverses those steps in the opposite order. A separate method checks the
 * subclass's cipher with a round trip.
 */
package com.lorroza.android.squarespaceapi.tokenstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import com.lorroza.android.commons.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Objects;

/**
 * Base implementation for encrypting/decrypting an auth token using the KeyStore API for storage.
 */

public abstract class SecureTokenStore {
    static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    static final String KEY_ALIAS = "Squarespace Key";

    private final static String PREFERENCE_SECURE_STORE = "secure_store";
    private final static String PREFERENCE_AUTH_KEY = "auth_key";

    private final static Logger LOG = new Logger("SecureTokenStore");

    private final Context context;
    private final SharedPreferences sharedPreferences;

    protected abstract EncryptedObject encryptPlainText(String textToEncrypt) throws Exception;

    protected abstract String decryptCipherText(EncryptedObject encryptedObject) throws Exception;

    /**
     * Package-private, so only classes in this package can subclass and construct it. The
     * preferences file is opened once here and shared by every method.
     */
    SecureTokenStore(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFERENCE_SECURE_STORE, Context.MODE_PRIVATE);
    }

    public void storeAuthToken(String authKey) throws Exception {
        // Exceptions from the subclass's encryption reach the caller. I/O failures below are
        // logged and swallowed, which leaves any previously stored token in place.
        EncryptedObject encryptedObject = encryptPlainText(authKey);

        //Store both the IV and the encrypted token itself, so it can be decrypted later
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // Flushing before toByteArray matters because ObjectOutputStream buffers its output;
            // without the flush the captured bytes could be incomplete.
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(encryptedObject);
            objectOutputStream.flush();

            byte[] authKeyBytes = byteArrayOutputStream.toByteArray();
            objectOutputStream.close();
            byteArrayOutputStream.close();

            ByteArrayOutputStream encodedByteStream = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream = new Base64OutputStream(encodedByteStream,
                    Base64.DEFAULT);
            base64OutputStream.write(authKeyBytes);
            // Closing the Base64 stream writes its final padded block, which is why
            // encodedByteStream is read only after this call.
            base64OutputStream.close();
            encodedByteStream.close();

            // apply changes the in-memory preferences at once and writes to disk in the
            // background.
            sharedPreferences.edit()
                    .putString(PREFERENCE_AUTH_KEY, new String(encodedByteStream.toByteArray()))
                    .apply();
        } catch (IOException e) {
            LOG.error("Unable to store token", e);
        }
    }

    public String retrieveAuthToken() throws Exception {
        if (sharedPreferences.contains(PREFERENCE_AUTH_KEY)) {
            String storedAuthString = sharedPreferences.getString(PREFERENCE_AUTH_KEY, "");

            byte[] savedAuthKeyBytes = storedAuthString.getBytes();
            // A key stored with an empty string is treated like a missing token.
            if (savedAuthKeyBytes.length == 0) {
                return null;
            }

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(savedAuthKeyBytes);
            Base64InputStream base64InputStream = new Base64InputStream(byteArrayInputStream,
                    Base64.DEFAULT);
            // Mirrors storeAuthToken in reverse: Base64 decoding, then Java deserialization, then
            // subclass decryption. A corrupt stored value surfaces as an exception thrown to the
            // caller.
            ObjectInputStream objectInputStream = new ObjectInputStream(base64InputStream);
            EncryptedObject encryptedObject = (EncryptedObject) objectInputStream.readObject();

            String decryptedString = decryptCipherText(encryptedObject);
            return decryptedString;
        } else {
            return null;
        }
    }

    /**
     * Tries to encrypt then decrypt an arbitrary string and checks it against the original.
     */
    public void validateEncryptDecryptCycle() throws Exception {
        String unencrypted = "test";

        EncryptedObject encryptedObject = encryptPlainText(unencrypted);
        final String cipherAsString = new String(encryptedObject.getCipherBytes());
        String decrypted = decryptCipherText(encryptedObject);

        // Fails if the round trip does not reproduce the input, or if the plain text appears
        // unchanged inside the cipher bytes read as a string.
        if (!Objects.equals(unencrypted, decrypted) || cipherAsString.contains(unencrypted)) {
            throw new Exception("Failed encryption test.");
        }
    }

    /**
     * Clear this user's auth token.
     */
    public void clearAuthToken() {
        // When no token is stored this does nothing.
        if (sharedPreferences.contains(PREFERENCE_AUTH_KEY)) {
            sharedPreferences.edit()
                    .remove(PREFERENCE_AUTH_KEY)
                    .apply();
        }
    }
}
