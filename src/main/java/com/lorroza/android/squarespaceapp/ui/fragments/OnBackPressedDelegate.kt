/*
 * Contract for fragments that intercept back presses and report a Boolean.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

interface OnBackPressedDelegate {
    fun onBackPressed(): Boolean
}
