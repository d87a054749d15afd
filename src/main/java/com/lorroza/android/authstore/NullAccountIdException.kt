/*
 * IllegalStateException for a required account ID found null, with a default message.
 */
package com.lorroza.android.authstore

class NullAccountIdException(
        msg: String = "The user's accountId is currently null and cannot be null " +
        "at this time!"
) : IllegalStateException(msg)
