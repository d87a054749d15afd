package com.lorroza.android.squarespaceapp.extensions

import android.app.Activity
import android.widget.Toast

/**
 * Makes a short toast with the given message, shows it and returns it.
 */
fun Activity.toast(message: CharSequence): Toast {
    val toast = Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT)
    // Returned so the caller can cancel it early.
    toast.show()
    return toast
}
