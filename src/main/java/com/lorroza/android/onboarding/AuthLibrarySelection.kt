/*
 * Two options naming which authentication library to use, supplied by the host through
 * OnboardingScreenHelper.Dependencies.
 */
package com.lorroza.android.onboarding

enum class AuthLibrarySelection {
    OLD_AUTH_LIB,
    NEW_AUTH_LIB,
}
