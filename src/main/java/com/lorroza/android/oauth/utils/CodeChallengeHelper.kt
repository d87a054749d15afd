package com.lorroza.android.oauth.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CodeChallengeHelper {
  /**
   * Derive a code challenge for a given code verifier using the S256 method
   *
   * @param codeVerifier the code verifier to derive the code challenge from
   * @return {@code String}
   */
  fun s256(codeVerifier: String): String {
    // The 32-byte SHA-256 digest is encoded URL-safe, unwrapped and unpadded, giving 43
    // characters.
    return try {
      //codeVerifier should be in US-ASCII or ISO-8859-1
      base64UrlEncode(MessageDigest.getInstance("SHA-256")
          .digest(codeVerifier.toByteArray(Charset.forName("ISO_8859_1"))))
    } catch (e: NoSuchAlgorithmException) {
      // Every Java platform must provide SHA-256, so this is not expected to happen.
      throw RuntimeException(e)
    } catch (e: UnsupportedEncodingException) {
      throw RuntimeException(e)
    }
  }

  /**
   * Base-64 URL encode a byte array.
   *
   * @param arg the array to encode
   * @return {@code String}
   */
  fun base64UrlEncode(arg: ByteArray): String =
      Base64.encodeToString(arg, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
