/*
 * Declares an injectable helper, built with no dependencies, whose initialize method has an empty
 * body.
 */
package com.lorroza.android.squarespaceapp.dev

import javax.inject.Inject

class DevAppInitializationHelper @Inject constructor() {

    fun initialize() {
    }
}
