/*
 * Builds random alphanumeric strings of a length fixed at construction. Each character is drawn
 * uniformly from 62 letters and digits by SecureRandom, and one buffer is refilled on every call.
 */
package com.lorroza.android.oauth.utils

import java.security.SecureRandom
import java.util.Locale

class RandomStringGenerator @Throws(IllegalArgumentException::class)
@JvmOverloads
constructor(length: Int = MIN_STRING_LEN) {

  private val buf: CharArray
  private val random: SecureRandom

  init {
    // Lengths below 30, including zero and negatives, throw an IllegalArgumentException with no
    // message.
    if (length < MIN_STRING_LEN) {
      throw IllegalArgumentException()
    }
    this.buf = CharArray(length)
    this.random = SecureRandom()
  }

  fun nextString(): String {
    for (idx in buf.indices) {
      buf[idx] = ALL_CHARS[random.nextInt(ALL_CHARS.size)]
    }
    // String copies the buffer, so refilling buf later leaves strings already returned unchanged.
    return String(buf)
  }

  companion object {
    private const val MIN_STRING_LEN = 30
    private const val UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val LOWER = UPPER.toLowerCase(Locale.ENGLISH)
    private const val DIGITS = "0123456789"
    private val ALL_CHARS = (UPPER + LOWER + DIGITS).toCharArray()
  }
}
