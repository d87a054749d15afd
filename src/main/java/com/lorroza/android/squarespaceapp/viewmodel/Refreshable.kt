/*
 * Contract with one method, onRefresh, implemented by RecentsViewModel to reload recents.
 */
package com.lorroza.android.squarespaceapp.viewmodel

interface Refreshable {

    fun onRefresh()

}
