/*
 * Resolves a string to the ExternalApp whose value equals it exactly: "commerce" gives COMMERCE,
 * while "Commerce" or null throws IllegalArgumentException.
 */
@file:JvmName("ExternalAppRequestKt")

package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

internal fun String?.toExternalApp(): ExternalApp {
    ExternalApp.values().forEach {
        if (this == it.value) return it
    }

    throw IllegalArgumentException("The given value ($this) does not correspond to an ${ExternalApp::class}.")
}
