/*
 * Signals an unexpectedly null cached site layout, with an optional default message.
 */
package com.lorroza.android.squarespaceapp.viewmodel

internal class NullSiteLayoutException(msg: String) : IllegalStateException(msg) {

    constructor() : this("Your siteLayout cache object is null when it shouldn't be!")

}
