/*
 * Signals that an operation needed a websiteId that is still null.
 */
package com.lorroza.android.auth

class NullWebsiteIdException : IllegalStateException {

    constructor(msg: String) : super(msg)

    constructor() : this("The user's websiteId is currently null and cannot be null at this time!")
}
