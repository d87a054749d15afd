/*
 * Developer screen effect; its only case carries a message to show.
 */
package com.lorroza.android.squarespaceapp.viewmodel

sealed class DeveloperViewEffect {
    data class ShowMessage(val message: String) : DeveloperViewEffect()
}
