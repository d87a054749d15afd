/*
 * Optional activity-result hook whose default body ignores every result.
 */
package com.lorroza.android.commons.app.delegate

import android.content.Intent

interface ActivityResultDelegate : ActivityDelegate {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
