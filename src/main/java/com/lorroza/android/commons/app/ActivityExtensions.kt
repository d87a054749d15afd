package com.lorroza.android.commons.app

import android.app.Activity
import android.content.Intent

/**
 * Sets the activity's result and finishes it.
 */
fun Activity.finishWithResult(resultCode: Int, data: Intent? = null) {
    setResult(resultCode, data)
    finish()
}
