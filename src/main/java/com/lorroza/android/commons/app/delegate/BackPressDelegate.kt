/*
 * Optional back-press hook whose default body does nothing at all.
 */
package com.lorroza.android.commons.app.delegate

interface BackPressDelegate : ActivityDelegate {

    fun onBackPressed() {

    }

}
