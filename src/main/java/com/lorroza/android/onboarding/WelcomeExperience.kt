/*
 * Host-chosen welcome flow: login only, or with site creation.
 */
package com.lorroza.android.onboarding

enum class WelcomeExperience {
    LOGIN_ONLY,
    SITE_CREATION,
}
