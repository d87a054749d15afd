/*
 * A zero-argument function object that returns a fixed failure message.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

object DefaultPageStartFailureMessage: Function0<String> {
    override fun invoke() = "Failed to start with default page"
}
