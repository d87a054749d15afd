/*
 * IllegalStateException for a required website ID found null, with a default message.
 */
package com.lorroza.android.authstore

class NullWebsiteIdException(
        msg: String = "The user's websiteId is currently null and cannot be null " +
        "at this time!"
) : IllegalStateException(msg)
