/*
 * Declares a bare class with no members, constructor or supertype.
 */
package com.lorroza.android.squarespaceapp.dev.ui.fragments

class DeveloperSettingsFragment
