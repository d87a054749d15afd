package com.lorroza.android.inventory.legacy.common.util

import android.util.Patterns
import javax.inject.Inject

class EmailValidator @Inject constructor() {
  /**
   * Check if input could be a well-formed email.
   * @param input malformed or not
   * @return true if input is a valid email.
   */
  fun isValid(input: String): Boolean {
    // matches() requires the whole input to fit the platform address pattern, not just a part of
    // it.
    return Patterns.EMAIL_ADDRESS.matcher(input).matches()
  }
}
