/*
 * Single-method callback that lets implementers react through onClose.
 */
package com.lorroza.android.mobileweb.ui

interface MobileWebCloseListener {
    fun onClose()
}
