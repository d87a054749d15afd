/*
 * Tells whether the entire input matches Android's built-in email address pattern.
 */
package com.lorroza.android.commerce.common.util

import android.util.Patterns

import javax.inject.Inject

class EmailValidator @Inject constructor() {
    fun isValid(input: String) = Patterns.EMAIL_ADDRESS.matcher(input).matches()
}
