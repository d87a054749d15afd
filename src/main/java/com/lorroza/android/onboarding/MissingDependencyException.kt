/*
 * Runtime error that Injector throws when injection runs before the dependencies are set.
 */
package com.lorroza.android.onboarding

data class MissingDependencyException(val errorMessage: String) : RuntimeException(errorMessage)
