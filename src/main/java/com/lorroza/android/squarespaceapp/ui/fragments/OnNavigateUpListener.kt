/*
 * Callback contract for up navigation, taking no arguments and returning nothing.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

interface OnNavigateUpListener {
    fun onNavigateUp()
}
