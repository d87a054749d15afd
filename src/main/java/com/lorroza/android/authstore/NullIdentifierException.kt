/*
 * IllegalStateException for a required website identifier found null, with a default message.
 */
package com.lorroza.android.authstore

class NullIdentifierException(
        msg: String = "The user's website identifier is currently null and cannot be null " +
        "at this time!"
) : IllegalStateException(msg)
